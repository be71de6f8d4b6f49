/*
 * Turns push messages into notifications, and turns taps on them back into in-app navigation and
 * click reports. showNotification packs the raw payload, msgId and channelType into the launcher
 * intent as extras. When the app opens from that intent, handleIntent reads the extras back and
 * stores the parsed payload in pendingPayload, then sends click and show events to YYPush. It then
 * routes the payload's action through UriHandler on the main thread and reports the open.
 * pendingPayload is the state these steps share, and nothing here clears it after handling.
 */
package com.yy.evnelor.module.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.evnelor.text.RuntimeContext
import app.push.notification.PushNotifier
import app.push.report.PushPayload
import app.push.report.PushReporter2
import app.evnelor.text.util.log.Logger
import com.yy.pushsvc.YYPush
import com.yy.evnelor.R
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 推送帮助类：推送通知、push payload处理、上报统计。
 */
object PushHelper {

    /**
     * Holds the payload last parsed from a launch intent; it is null when the intent had no
     * payload extra or the extra was not valid JSON.
     */
    var pendingPayload: PushPayload? = null
        private set

    val dbPushId: String
        get() = pendingPayload?.dbPushId ?: ""

    fun hasDbPushId() = !pendingPayload?.dbPushId.isNullOrBlank()

    fun parsePendingPayload(intent: Intent?, isFromCreate: Boolean?) {
        this.pendingPayload = parsePayload(intent?.getStringExtra("payload"), isFromCreate)
    }

    fun handlePayload(msgId: Long) {
        println("dev_trace handlePayload $pendingPayload")
        val pendingPayload = pendingPayload ?: return
        UriHandler.handleUri(pendingPayload.action, pendingPayload.dbPushId, "push")
        PushReporter2.reportPushOpened(pendingPayload, pendingPayload.isFromCreate, msgId)
    }

    fun handleIntent(intent: Intent?, isFromCreate: Boolean? = false) {
        val msgId = getMsgIdExtra(intent)
        // Parsing must come before the click upload, because the upload takes pushId from
        // pendingPayload.
        parsePendingPayload(intent, isFromCreate)
        uploadFcmClickEvent(intent, msgId)
        // Routing opens screens, so it runs on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (isFromCreate == true) {
                // Only an explicit true waits; for an intent that arrived at creation, routing
                // starts two seconds later, while null or false routes at once.
                delay(2000)
            }
            handlePayload(msgId)
        }
    }

    fun showNotification(context: Context, payload: String, msgId: Long, channelType: String?) {
        // The request code comes from msgId, so a repeated msgId reuses the same PendingIntent,
        // and FLAG_UPDATE_CURRENT replaces its extras.
        val requestCode = toRequestCode(msgId)
        val pendingIntent = PendingIntent.getActivity(context, requestCode, createIntent(context, payload, msgId, channelType)
                , PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val pushPayload = parsePayload(payload)

        // The fallback title and text apply only when parsing failed; a payload without title or
        // desc gives empty strings from optString.
        PushNotifier(context, PushNotifier.defaultChannelId, PushNotifier.defaultChannelName)
                .apply { setContentIntent(pendingIntent) }
                .showNotification(
                        requestCode,
                        pushPayload?.title ?: "You have a message",
                        pushPayload?.desc ?: "please check",
                        R.drawable.ic_launcher_push,
                )

        PushReporter2.reportPushPayloadEvent(pushPayload, msgId)
    }

    fun getMsgIdExtra(intent: Intent?) = intent?.getLongExtra("msgId", 0L) ?: 0L

    fun uploadFcmClickEvent(intent: Intent?, msgId: Long) {
        val channelType = intent?.getStringExtra("channelType") ?: ""
        Logger.debug("PushManager") { "uploadFcmClickEvtToWellato msgId=$msgId pushId=${pendingPayload?.pushId}" }
        // Zero means the intent had no msgId extra, so nothing is uploaded; pushId falls back to 0
        // when no payload was parsed.
        if (msgId > 0L) {
            YYPush.getInstace().uploadClickEvtToWellato(RuntimeContext.appContext, channelType, msgId, pendingPayload?.pushId ?: 0)
            YYPush.getInstace().uploadNotificationShowEvtToWellato(RuntimeContext.appContext, channelType, msgId, pendingPayload?.pushId ?: 0, false)
        }
    }

    fun parsePayload(str: String?, isFromCreate: Boolean? = null): PushPayload? {
        // Null input returns null; missing keys become empty strings or 0, and the action is
        // URL-decoded before it is routed.
        return str?.let { payload ->
            try {
                val json = JSONObject(payload)
                PushPayload(
                        isFromCreate = isFromCreate,
                        dbPushId = json.optString("dbPushId"),
                        pushId = json.optLong("pushId", 0L),
                        action = Uri.decode(json.optString("action")),
                        title = json.optString("title"),
                        desc = json.optString("desc"),
                ).also {
                    Logger.debug("PushManager") { "parsePayload=$payload \nmodel=$it" }
                }
            } catch (e: Exception) {
                // Malformed JSON is logged and returns null instead of throwing to the caller.
                Logger.error("PushManager", e) { "parsePayload fail" }
                null
            }
        }
    }

    fun createIntent(context: Context?, payload: String, msgId: Long, channelType: String?): Intent? {
        if (context == null) return null
        return try {
            EvneLorManager.getAppDelegate().getLauncherIntent(context).also {
                // As a side effect, stores the raw payload string in PushManager.token.
                PushManager.token = payload
                // These extra names are the keys that getMsgIdExtra, uploadFcmClickEvent and
                // parsePendingPayload read back when the notification is tapped.
                it?.putExtra("payload", payload)
                it?.putExtra("msgId", msgId)
                it?.putExtra("channelType", channelType ?: "")
            }
        } catch (e: ClassNotFoundException) {
            Logger.error("PushManager", e) { "createIntent fail" }
            null
        }
    }

    /**
     * Reduces the id modulo Int.MAX_VALUE so it fits a request code.
     */
    fun toRequestCode(longValue: Long): Int {
        var targetLongValue = longValue
        val maxInt = Int.MAX_VALUE.toLong()

        // Example: Int.MAX_VALUE + 5 becomes 5, while values below Int.MAX_VALUE go straight to
        // toInt.
        if (targetLongValue >= maxInt) {
            try {
                targetLongValue %= maxInt
            } catch (e: Exception) {
            }
        }
        return targetLongValue.toInt()
    }
}
