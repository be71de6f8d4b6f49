package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the ValriDorSdkResultReq message (valridor.result.ValriDorSdkResultReq), shared by the message and its builder.
 */
public interface ValriDorSdkResultReqOrBuilder extends MessageLiteOrBuilder {
    String getBizName();

    ByteString getBizNameBytes();

    boolean hasBizName();

    long getUid();

    boolean hasUid();

    int getIp();

    boolean hasIp();

    ByteString getResult();

    boolean hasResult();

    int getTokenType();

    boolean hasTokenType();

    ByteString getToken();

    boolean hasToken();
}
