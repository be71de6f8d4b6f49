package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the VerifyEmailCodeRsp message (UdbApp.LoginServer.VerifyEmailCodeRsp), shared by the message and its builder.
 */
public interface VerifyEmailCodeRspOrBuilder extends MessageOrBuilder {
    String getContext();

    ByteString getContextBytes();

    int getErrcodeValue();

    ClientRegisterErr getErrcode();

    String getDescription();

    ByteString getDescriptionBytes();

    String getDynVer();

    ByteString getDynVerBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    int getServerTime();

    String getExt();

    ByteString getExtBytes();
}
