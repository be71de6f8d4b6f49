/*
 * Read-only view of the user record returned inside login and register answers: two numeric ids,
 * several text fields with paired String and UTF-8 Bytes getters, and a string-to-string extmap.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read side of the ProtoUserData message (UdbApp.LoginServer.ProtoUserData), shared by the message and its builder.
 */
public interface ProtoUserDataOrBuilder extends MessageOrBuilder {
    long getUid();

    long getUno();

    String getCredit();

    ByteString getCreditBytes();

    String getSignapotp();

    ByteString getSignapotpBytes();

    String getAccesstoken();

    ByteString getAccesstokenBytes();

    String getRegRegion();

    ByteString getRegRegionBytes();

    String getMobilemask();

    ByteString getMobilemaskBytes();

    int getExtmapCount();

    boolean containsExtmap(String key);

    /**
     * Older accessor for the same map, marked deprecated in favour of getExtmapMap.
     */
    @Deprecated
    Map<String, String> getExtmap();

    Map<String, String> getExtmapMap();

    String getExtmapOrDefault(String key, String defaultValue);

    /**
     * Throws IllegalArgumentException when the key is absent, where getExtmapOrDefault returns the
     * given default instead.
     */
    String getExtmapOrThrow(String key);
}
