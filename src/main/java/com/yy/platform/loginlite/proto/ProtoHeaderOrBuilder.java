/*
 * Read-only view of the client header that request messages carry in their prheader field. Each
 * text field has a String getter and a Bytes getter that give the same value, the latter as UTF-8
 * bytes, so code can pass the raw bytes on without decoding them.
 */
package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read side of the ProtoHeader message (UdbApp.LoginServer.ProtoHeader), shared by the message and its builder.
 */
public interface ProtoHeaderOrBuilder extends MessageOrBuilder {
    String getInfVer();

    ByteString getInfVerBytes();

    String getAppId();

    ByteString getAppIdBytes();

    String getSys();

    ByteString getSysBytes();

    String getSysVer();

    ByteString getSysVerBytes();

    String getAppVer();

    ByteString getAppVerBytes();

    String getDeviceId();

    ByteString getDeviceIdBytes();

    String getMac();

    ByteString getMacBytes();

    String getImei();

    ByteString getImeiBytes();

    String getSimNum();

    ByteString getSimNumBytes();

    String getRegion();

    ByteString getRegionBytes();

    String getExt();

    ByteString getExtBytes();

    String getClientip();

    ByteString getClientipBytes();
}
