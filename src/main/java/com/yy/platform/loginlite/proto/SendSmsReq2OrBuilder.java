/*
 * Read-only view of an SMS send request: a nested header with hasPrheader, the mobile number, two
 * plain int fields codelen and smstype, a CbusiType type, and otp and ext text fields.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the SendSmsReq2 message (UdbApp.LoginServer.SendSmsReq2), shared by the message and its builder.
 */
public interface SendSmsReq2OrBuilder extends MessageOrBuilder {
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

    int getCodelen();

    int getSmstype();

    /**
     * Raw number of the type field; getType maps it to CbusiType.
     */
    int getTypeValue();

    CbusiType getType();

    String getOtp();

    ByteString getOtpBytes();

    String getExt();

    ByteString getExtBytes();
}
