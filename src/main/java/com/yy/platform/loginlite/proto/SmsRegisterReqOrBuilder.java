/*
 * Read-only view of an SMS register request, with the same fields as the SMS password-change
 * request. The header and anti-code are nested and checked with has*, and smscode, sha1Pwd and the
 * other text fields come as String and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the SmsRegisterReq message (UdbApp.LoginServer.SmsRegisterReq), shared by the message and its builder.
 */
public interface SmsRegisterReqOrBuilder extends MessageOrBuilder {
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

    String getSha1Pwd();

    ByteString getSha1PwdBytes();

    String getExt();

    ByteString getExtBytes();
}
