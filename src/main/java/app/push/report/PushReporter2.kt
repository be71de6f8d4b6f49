/*
 * Builds push statistics events and hands each to EventReporter: payload receipt, notification
 * permission, app entry, push opened and app start. All values go out as strings, with booleans
 * coded as 1 or 0, and opened events classify the action URI against the logged-in uid.
 */
package app.push.report

import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.module.push.PushHelper
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object PushReporter2 {

    /**
     * 数据库 pushId，手机端推送 pushId
     */
    fun reportPushPayloadEvent(payload: PushPayload?, realPushTime: Long) {
        // A null payload still reports: key1 becomes empty, while key8 holds the text null from
        // the string template.
        EventReporter.report(EventBuilder.create()
                .eventId("10015")
                .label("0001")
                .put("key1", payload?.dbPushId ?: "")        // 数据库ID
                .put("key4", "1")
                .put("key8", "${payload?.pushId}")
                .put("key9", "$realPushTime"))
    }


    /**
     * 记录 是否开启了通知权限
     */
    fun reportNotificationStatus() {
        val isEnabled = NotificationManagerCompat.from(RuntimeContext.appContext).areNotificationsEnabled()
        EventReporter.report(EventBuilder.create().eventId("10015").label("0003").put("key1", booleanCode(isEnabled)))
    }


    /**
     * 无需提供 pushId
     */
    fun reportPushEntry(pushUri: String?) {
        // key1 is 2 when PushHelper has a database push id and 1 otherwise.
        EventReporter.report(EventBuilder.create()
                .eventId("10003")
                .label("0001")
                .put("key1", if (PushHelper.hasDbPushId()) "2" else "1")
                .put("key2", PushHelper.dbPushId)
                .put("key3", pushUri ?: "")
        )
    }

    /**
     * key7 is always the opposite of key5, and a null flag counts as false for both.
     */
    fun reportPushOpened(push: PushPayload, isIntentNotNull: Boolean?, realPushTime: Long) {
        EventReporter.report(EventBuilder.create().eventId("10015").label("0002")
                .put("key1", push.dbPushId)
                .put("key3", classifyPushTarget(push.action))
                .put("key4", "1")
                .put("key5", booleanCode(isIntentNotNull))                 // Intent是否为空
                .put("key6", uidMatchCode(push.action))
                .put("key7", if (isIntentNotNull == true) "0" else "1")
                .put("key8", "${push.pushId}")
                .put("key9", "$realPushTime"))
    }

    /**
     * Returns 2 for a null action, any other link, or a link uid that differs from a nonzero
     * logged-in uid. A result link matching the logged-in uid with a path gives 1, and a matching
     * question-detail link gives 4. Either link with a differing uid while the logged-in uid is 0
     * gives 3.
     */
    private fun classifyPushTarget(action: String?): String {
        if (action == null) {
            return "2"
        }
        val pushUri = Uri.parse(action)

        // Matching is case-sensitive. This is a substring match, so a prefix or extra query
        // parameters still match.
        if (pushUri.toString().contains("app://evnelor/start/result?from=push")) {
            val pushUid = pushUri.getQueryParameter("uid")
            val loginUid = EvneLorManager.uid.toString()
            return if (loginUid == pushUid) {    // URI 和当前登录用户为同一用户
                // A matching uid with neither historyId nor path still gives 2.
                if (pushUri.getQueryParameter("historyId") != null || pushUri.getQueryParameter("path") != null) "1" else "2"
            } else if (loginUid == "0" || loginUid == "0L") {
                "3"
            } else {
                "2"
            }
        }
        if (pushUri.toString().contains("app://evnelor/start/communityquestiondetail")) {
            val pushUid = pushUri.getQueryParameter("uid")
            val loginUid = EvneLorManager.uid.toString()
            return if (loginUid == pushUid) {
                "4"
            } else if (loginUid == "0" || loginUid == "0L") {
                "3"
            } else {
                "2"
            }
        }
        return "2"
    }

    private fun uidMatchCode(action: String?): String {
        // A null action, or a link without a uid parameter, gives 0.
        return if (action == null) "0" else booleanCode(Uri.parse(action).getQueryParameter("uid") == EvneLorManager.uid.toString())
    }

    private fun booleanCode(value: Boolean?): String {
        return if (value == true) "1" else "0"
    }


    /**
     * 无需提供 pushId
     */
    fun reportPushStart() {
        // key2 is push when a database push id exists and start otherwise.
        EventReporter.report(EventBuilder.create()
                .eventId("10007")
                .label("0001")
                .put("key1", "0")
                .put("key2", if (PushHelper.hasDbPushId()) "push" else "start")
                .put("key3", PushHelper.dbPushId)
        )
    }

}
