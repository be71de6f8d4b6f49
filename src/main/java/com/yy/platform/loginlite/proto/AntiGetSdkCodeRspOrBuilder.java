package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the AntiGetSdkCodeRsp message (valridor.result.AntiGetSdkCodeRsp), shared by the message and its builder.
 */
public interface AntiGetSdkCodeRspOrBuilder extends MessageLiteOrBuilder {
    boolean hasUid();

    long getUid();

    boolean hasCode();

    ByteString getCode();
}
