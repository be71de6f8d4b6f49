package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the SendSmsRsp message (UdbApp.LoginServer.SendSmsRsp), shared by the message and its builder.
 */
public interface SendSmsRspOrBuilder extends MessageOrBuilder {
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

    String getExt();

    ByteString getExtBytes();
}
