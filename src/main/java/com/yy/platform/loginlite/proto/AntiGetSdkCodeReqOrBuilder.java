package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the AntiGetSdkCodeReq message (valridor.result.AntiGetSdkCodeReq), shared by the message and its builder.
 */
public interface AntiGetSdkCodeReqOrBuilder extends MessageLiteOrBuilder {
    boolean hasBizName();

    String getBizName();

    ByteString getBizNameBytes();

    boolean hasUid();

    long getUid();

    boolean hasIp();

    int getIp();
}
