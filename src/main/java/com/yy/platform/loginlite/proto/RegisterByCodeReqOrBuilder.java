/*
 * Read-only view of a register-by-code request. It has a nested header and a nested anti-code with
 * has* checks; the anti-code is named anticode here, not pranticode. Its text fields, including
 * code and sha1Pwd, each come as a String and as UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the RegisterByCodeReq message (UdbApp.LoginServer.RegisterByCodeReq), shared by the message and its builder.
 */
public interface RegisterByCodeReqOrBuilder extends MessageOrBuilder {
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

    String getCode();

    ByteString getCodeBytes();

    boolean hasAnticode();

    ProtoAntiCode getAnticode();

    ProtoAntiCodeOrBuilder getAnticodeOrBuilder();

    String getSha1Pwd();

    ByteString getSha1PwdBytes();

    String getExt();

    ByteString getExtBytes();
}
