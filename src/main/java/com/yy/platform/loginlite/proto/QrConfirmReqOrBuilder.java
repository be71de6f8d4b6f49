/*
 * Read-only view of a QR-code confirm request. It has nested header and anti-code messages with
 * has* presence checks, plus text fields for context, session, dynamic code, user, one-time
 * password, QR code id and ext, each readable as a String or as UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the QrConfirmReq message (UdbApp.LoginServer.QrConfirmReq), shared by the message and its builder.
 */
public interface QrConfirmReqOrBuilder extends MessageOrBuilder {
    boolean hasPrheader();

    ProtoHeader getPrheader();

    ProtoHeaderOrBuilder getPrheaderOrBuilder();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getContext();

    ByteString getContextBytes();

    String getSessiondata();

    ByteString getSessiondataBytes();

    String getDynCode();

    ByteString getDynCodeBytes();

    String getUser();

    ByteString getUserBytes();

    String getOtp();

    ByteString getOtpBytes();

    String getQrcodeId();

    ByteString getQrcodeIdBytes();

    String getExt();

    ByteString getExtBytes();
}
