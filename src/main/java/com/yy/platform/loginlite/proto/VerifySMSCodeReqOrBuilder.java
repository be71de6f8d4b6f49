/*
 * Read-only view of an SMS code check, the same as the email one with mobile in place of email: a
 * nested header with hasPrheader, a CbusiType type plus its raw number, and text fields as String
 * and UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the VerifySmsCodeReq message (UdbApp.LoginServer.VerifySMSCodeReq), shared by the message and its builder.
 */
public interface VerifySMSCodeReqOrBuilder extends MessageOrBuilder {
    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    String getContext();

    ByteString getContextBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getMobile();

    ByteString getMobileBytes();

    String getCode();

    ByteString getCodeBytes();

    int getTypeValue();

    CbusiType getType();

    String getOtp();

    ByteString getOtpBytes();

    String getExt();

    ByteString getExtBytes();
}
