package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the ProtoAntiCode message (UdbApp.LoginServer.ProtoAntiCode), shared by the message and its builder.
 */
public interface ProtoAntiCodeOrBuilder extends MessageOrBuilder {
    String getBizName();

    ByteString getBizNameBytes();

    String getAntiCode();

    ByteString getAntiCodeBytes();
}
