package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the ThirdloginRsp message (valridor.result.ThirdloginRsp), shared by the message and its builder.
 */
public interface ThirdloginRspOrBuilder extends MessageLiteOrBuilder {
    int getVersion();

    String getContext();

    ByteString getContextBytes();

    String getRescode();

    ByteString getRescodeBytes();

    String getMessage();

    ByteString getMessageBytes();

    String getData();

    ByteString getDataBytes();
}
