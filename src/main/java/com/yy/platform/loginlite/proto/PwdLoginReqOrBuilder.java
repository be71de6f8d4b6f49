/*
 * Read-only view of a password login request. The client header and anti-code are nested messages,
 * and has* tells whether each is set. The context, session, dynamic code, user, password and ext
 * text fields each come as a String and as UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the PwdLoginReq message (UdbApp.LoginServer.PwdLoginReq), shared by the message and its builder.
 */
public interface PwdLoginReqOrBuilder extends MessageOrBuilder {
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

    String getPassword();

    ByteString getPasswordBytes();

    boolean hasPranticode();

    ProtoAntiCode getPranticode();

    ProtoAntiCodeOrBuilder getPranticodeOrBuilder();

    String getExt();

    ByteString getExtBytes();
}
