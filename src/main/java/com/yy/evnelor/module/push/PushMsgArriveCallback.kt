/*
 * Receives callbacks from the push service bridge and logs each one under the PushManager tag. It
 * turns arriving messages and clicks into app actions. Payload bytes are decoded to text by
 * bytesToString and then handed to PushHelper: a received message becomes a shown notification,
 * and a clicked one becomes an activity launch. Unread batches are replayed one entry at a time
 * through onPushMessageReceived, so they take the same path as live messages.
 */
package com.yy.evnelor.module.push

import android.content.Context
import android.content.Intent
import app.evnelor.text.util.log.Logger
import com.yy.pushsvc.bridge.IPushCallback
import org.json.JSONArray
import org.json.JSONObject

class PushMsgArriveCallback : IPushCallback {
    override fun onAppBindRes(resCode: Int, account: String, ctx: Context) {
        Logger.log("PushManager") {
            "onAppBindRes resCode=" + resCode + " account=" + account
        }
    }

    override fun onAppUnbindRes(resCode: Int, account: String, ctx: Context) {
        Logger.log("PushManager") {
            "onAppUnbindRes resCode=" + resCode + " account=" + account
        }
    }

    override fun onNotificationArrived(
        msgID: Long,
        payload: ByteArray?,
        channelType: String?,
        context: Context?,
        code: Int
    ) {
        Logger.log("PushManager") { "onNotificationArrived msgId=" + msgID + "" + " payload=" + bytesToString(payload)+ " channelType=" + channelType}
    }

    override fun onNotificationCancel(msgID: Long, payload: ByteArray?, channelType: String?, context: Context?) {
        Logger.log("PushManager") { "onNotificationCancel msgId=" + msgID + "" + " payload=" + bytesToString(payload)+ " channelType=" + channelType}
    }

    override fun onNotificationClicked(
        msgID: Long,
        payload: ByteArray?,
        channelType: String?,
        context: Context?,
        code: Int
    ) {
        Logger.log("PushManager") { "onNotificationClicked msgId=" + msgID + "" + " payload=" + bytesToString(payload)+ " channelType=" + channelType}

        // PushHelper may return no intent, and then nothing is started; a null context also starts
        // nothing.
        val intent = PushHelper.createIntent(context, bytesToString(payload), msgID, channelType)
        // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called from a context that is not
        // an Activity, as a push callback context may be.
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent != null) {
            context?.startActivity(intent)
        }
    }

    override fun onPushMessageReceived(
        msgId: Long,
        payload: ByteArray?,
        channelType: String,
        ctx: Context,
        map: MutableMap<String, String>?
    ) {
        Logger.log("PushManager") { "onPushMessageReceived msgId=" + msgId.toString() + ""  + " channelType=" + channelType + " payload="  + bytesToString(payload)  }
        // From here on, the decoded text shadows the byte-array parameter of the same name.
        val payload = bytesToString(payload)

        PushHelper.showNotification(ctx, payload, msgId, channelType)
    }

    override fun onPushUnreadMsgReceived(context: Context, channelType: String, msgJsonArray: JSONArray) {
        Logger.log("PushManager") { "onPushUnreadMsgReceived channelType=" + channelType + " msgJsonArray=" + msgJsonArray }

        // Each unread entry is handled as a regular push message
        val length = msgJsonArray.length()
        // An empty array gives the range 0..-1, so the loop body never runs.
        for ( index in 0..length - 1){
            // If one entry fails (it is not an object, or it lacks msgid or payload), the error is
            // printed and the entry skipped, and the remaining entries are still processed.
            try {
                val entry = msgJsonArray.get(index) as JSONObject
                val msgid = entry.getLong("msgid")
                val payload = entry.getString("payload")

                onPushMessageReceived(msgid, payload.toByteArray(), channelType, context, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onTokenReceived(type: String, token: ByteArray?, isThirdPartyToken: Boolean, ctx: Context) {
        Logger.log("PushManager") { "onTokenReceived type=" + type + " token=" + bytesToString(token) + " isThirdPartyToken=" + isThirdPartyToken }
    }

    fun bytesToString(bytes: ByteArray?):String {
        // Null input yields the literal text "null", so log lines and PushHelper calls receive
        // that word instead of a payload.
        bytes?: return "null"
        return String(bytes,Charsets.UTF_8)
    }
}
