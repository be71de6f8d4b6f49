/*
 * Read-only view of a password login answer: an Errcode result, text fields with String and UTF-8
 * Bytes getters, and an optional nested ProtoUserData checked with hasUserData.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the PwdLoginRsp message (UdbApp.LoginServer.PwdLoginRsp), shared by the message and its builder.
 */
public interface PwdLoginRspOrBuilder extends MessageOrBuilder {
    String getContext();

    ByteString getContextBytes();

    /**
     * Raw enum number; getErrcode maps it to Errcode, which gives UNRECOGNIZED for a number it
     * does not know.
     */
    int getErrcodeValue();

    Errcode getErrcode();

    String getDescription();

    ByteString getDescriptionBytes();

    String getDynVer();

    ByteString getDynVerBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getUrl();

    ByteString getUrlBytes();

    boolean hasUserData();

    ProtoUserData getUserData();

    ProtoUserDataOrBuilder getUserDataOrBuilder();

    int getServerTime();

    int getStrategy();

    String getExt();

    ByteString getExtBytes();
}
