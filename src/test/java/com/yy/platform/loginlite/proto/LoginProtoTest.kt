/*
 * Round-trips the sign-in protobuf messages through their byte form. A request and a response,
 * with a nested header, anti-code and string map, must parse back equal. An enum number with no
 * constant must survive as UNRECOGNIZED with its raw value, and a message cut short must fail to
 * parse.
 */
package com.yy.platform.loginlite.proto

import com.google.protobuf.InvalidProtocolBufferException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginProtoTest {

    @Test
    fun aSignInRequestAndItsAnswerKeepTheirFieldsThroughTheWire() {
        val req = SmsLoginReq.newBuilder()
                .setPrheader(ProtoHeader.newBuilder().setAppId("evnelor").setDeviceId("dev-1"))
                .setUser("+8613800000000").setSmscode("123456")
                .setPranticode(ProtoAntiCode.newBuilder().setBizName("login").setAntiCode("a1"))
                .build()
        val back = SmsLoginReq.parseFrom(req.toByteArray())
        assertEquals(req, back)
        assertEquals("dev-1", back.prheader.deviceId)
        assertEquals("123456", back.smscode)
        // The descriptor names the fields the message writes: the text form reads them by reflection.
        assertTrue(back.toString(), back.toString().contains("smscode: \"123456\""))

        val user = ProtoUserData.newBuilder().setUid(1234567890123L).setCredit("c1")
        // Map entries go on the builder's mutable map; the equality check after parsing compares
        // the map as a whole, whatever the entry order.
        user.mutableExtmap["region"] = "cn"
        user.mutableExtmap["lang"] = "en"
        val rsp = SmsLoginRsp.newBuilder().setErrcode(Errcode.SUCCESS).setUserData(user).setServerTime(99).build()
        val rspBack = SmsLoginRsp.parseFrom(rsp.toByteArray())
        assertEquals(rsp, rspBack)
        assertEquals(1234567890123L, rspBack.userData.uid)
        assertEquals(mapOf("region" to "cn", "lang" to "en"), rspBack.userData.extmapMap)
    }

    @Test
    fun anUnknownErrorCodeIsKeptAndATruncatedMessageIsRefused() {
        val rsp = SmsLoginRsp.parseFrom(SmsLoginRsp.newBuilder().setErrcodeValue(7).build().toByteArray())
        assertEquals(Errcode.UNRECOGNIZED, rsp.errcode)
        assertEquals(7, rsp.errcodeValue)

        val bytes = SmsLoginReq.newBuilder().setUser("someone").build().toByteArray()
        try {
            // The message holds only the user field, a tag and length before its seven bytes;
            // dropping the last two leaves fewer bytes than that length declares, which the parser
            // refuses.
            SmsLoginReq.parseFrom(bytes.copyOf(bytes.size - 2))
            throw AssertionError("a truncated message parsed")
        } catch (expected: InvalidProtocolBufferException) {
        }
    }
}
