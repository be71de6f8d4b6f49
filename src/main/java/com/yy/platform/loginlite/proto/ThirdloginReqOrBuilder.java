/*
 * Read-only view of a third-party login request built on the protobuf lite runtime, so it offers
 * no descriptor or reflection access. All its fields are flat: the version and tokenType ints, and
 * text fields such as appid, channel, token, openid, region, bizName, antiCode and uid, each as a
 * String and as UTF-8 bytes.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side of the ThirdloginReq message (valridor.result.ThirdloginReq), shared by the message and its builder.
 */
public interface ThirdloginReqOrBuilder extends MessageLiteOrBuilder {
    int getVersion();

    String getContext();

    ByteString getContextBytes();

    String getAppid();

    ByteString getAppidBytes();

    String getChannel();

    ByteString getChannelBytes();

    String getToken();

    ByteString getTokenBytes();

    int getTokenType();

    String getOpenid();

    ByteString getOpenidBytes();

    String getAuthUrl();

    ByteString getAuthUrlBytes();

    String getClientIP();

    ByteString getClientIPBytes();

    String getDeviceid();

    ByteString getDeviceidBytes();

    String getClientSys();

    ByteString getClientSysBytes();

    String getExtInfo();

    ByteString getExtInfoBytes();

    String getRegion();

    ByteString getRegionBytes();

    String getBizName();

    ByteString getBizNameBytes();

    String getAntiCode();

    ByteString getAntiCodeBytes();

    String getOptToken();

    ByteString getOptTokenBytes();

    /**
     * The uid is text here, unlike the long uid in ProtoUserData.
     */
    String getUid();

    ByteString getUidBytes();
}
