package com.yy.platform.loginlite.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the ValriDorSdkResultRsp message (valridor.result.ValriDorSdkResultRsp), shared by the message and its builder.
 */
public interface ValriDorSdkResultRspOrBuilder extends MessageLiteOrBuilder {
    int getRes();

    boolean hasRes();
}
