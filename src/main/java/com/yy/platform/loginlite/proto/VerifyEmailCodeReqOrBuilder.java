/*
 * Read-only view of an email code check: a nested header with hasPrheader, the email and code, a
 * CbusiType type with its raw number in getTypeValue, and otp, ext and session text fields as
 * String and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the VerifyEmailCodeReq message (UdbApp.LoginServer.VerifyEmailCodeReq), shared by the message and its builder.
 */
public interface VerifyEmailCodeReqOrBuilder extends MessageOrBuilder {
    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getContext();

    ByteString getContextBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getEmail();

    ByteString getEmailBytes();

    String getCode();

    ByteString getCodeBytes();

    int getTypeValue();

    CbusiType getType();

    String getOtp();

    ByteString getOtpBytes();

    String getExt();

    ByteString getExtBytes();
}
