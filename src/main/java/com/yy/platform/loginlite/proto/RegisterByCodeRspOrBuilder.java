/*
 * Read-only view of a register-by-code answer. The result comes as a ClientRegisterErr rather than
 * the Errcode used by the login answers, alongside an optional ProtoUserData and text fields given
 * as String and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the RegisterByCodeRsp message (UdbApp.LoginServer.RegisterByCodeRsp), shared by the message and its builder.
 */
public interface RegisterByCodeRspOrBuilder extends MessageOrBuilder {
    String getContext();

    ByteString getContextBytes();

    /**
     * Raw enum number, kept even when ClientRegisterErr has no constant for it.
     */
    int getErrcodeValue();

    ClientRegisterErr getErrcode();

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

    String getExt();

    ByteString getExtBytes();
}
