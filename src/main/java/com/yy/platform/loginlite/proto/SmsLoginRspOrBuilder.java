/*
 * Read-only view of an SMS login answer: an Errcode result, an optional ProtoUserData behind
 * hasUserData, the serverTime and isnewuser ints, and text fields as String and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the SmsLoginRsp message (UdbApp.LoginServer.SmsLoginRsp), shared by the message and its builder.
 */
public interface SmsLoginRspOrBuilder extends MessageOrBuilder {
    String getContext();

    ByteString getContextBytes();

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

    /**
     * When false, getUserData gives the default instance rather than null.
     */
    boolean hasUserData();

    ProtoUserData getUserData();

    ProtoUserDataOrBuilder getUserDataOrBuilder();

    int getServerTime();

    int getIsnewuser();

    String getExt();

    ByteString getExtBytes();
}
