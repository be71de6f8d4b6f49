/*
 * Read-only view of a bind-mobile request, shared by the message and its builder: the message
 * fields come with has* checks, and each string field comes both as a String and as its UTF-8
 * ByteString.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the BindMobileReq message (UdbApp.LoginServer.BindMobileReq), shared by the message and its builder.
 */
public interface BindMobileReqOrBuilder extends MessageOrBuilder {
    boolean hasPrheader();

    /**
     * Under protobuf rules an unset header reads as the default instance, so only hasPrheader
     * tells it apart from a header that was set.
     */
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

    String getMobile();

    ByteString getMobileBytes();

    String getSmscode();

    ByteString getSmscodeBytes();

    String getOtp();

    ByteString getOtpBytes();

    boolean hasAnticode();

    ProtoAntiCode getAnticode();

    ProtoAntiCodeOrBuilder getAnticodeOrBuilder();

    String getExt();

    ByteString getExtBytes();
}
