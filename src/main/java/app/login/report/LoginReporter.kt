/*
 * Sends login analytics events: each function builds one event under id "10003", told apart by its
 * label, and hands it to EventReporter. Callers' values go under keys key1 to key5; nullable ones
 * are passed as given, except errorMsg, which becomes an empty string when null.
 */
package app.login.report

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object LoginReporter {
    /**
     * 上报点击不同登录按钮的事件
     */
    fun reportLoginType(loginType: String, thirdPartyName: String?) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10003")
                .label("0002")
                .put("key1", loginType)
                .put("key3", thirdPartyName)
        )
    }

    /**
     * 上报进入登录界面的事件
     */
    fun reportEntrance(fromPage: String?, from: String) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10003")
                .label("0004")
                .put("key1", fromPage)
                .put("key3", from)
        )
    }

    /**
     * 上报登录结果的事件
     */
    fun reportLoginResult(
        loginPlatform: String?,
        isFirstLogin: String,
        isSuccess: String,
        resultCode: String,
        errorMsg: String?
    ) {
        // key2 appears only in this result event; the other two events use just key1 and key3.
        EventReporter.report(
            EventBuilder.create()
                .eventId("10003")
                .label("0003")
                .put("key1", loginPlatform)
                .put("key2", isFirstLogin)
                .put("key3", isSuccess)
                .put("key4", resultCode)
                .put("key5", errorMsg?:"")
        )
    }
}
