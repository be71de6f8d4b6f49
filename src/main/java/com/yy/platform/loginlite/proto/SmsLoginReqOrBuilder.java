/*
 * Read-only view of an SMS-code login request, shaped like the password login request with smscode
 * in place of password. The header and anti-code are nested and checked with has*, and the text
 * fields come as String and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the SmsLoginReq message (UdbApp.LoginServer.SmsLoginReq), shared by the message and its builder.
 */
public interface SmsLoginReqOrBuilder extends MessageOrBuilder {
    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getContext();

    ByteString getContextBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getUser();

    ByteString getUserBytes();

    String getSmscode();

    ByteString getSmscodeBytes();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getExt();

    ByteString getExtBytes();
}
