// Stand-in for the statistics SDK core's behaviour collector: page tracking (each page from its resume to its pause,
// with its duration and parameter) and app actions (a launch from its entry to its quit), reported to the report center.
package sdk.stat.core.report.collect

import android.content.Context
import android.os.Handler
import com.yy.hiidostatis.api.OnStatisListener
import sdk.stat.core.report.ReportCenter

class BehaviorCollector(
    context: Context, handler: Handler, private val listener: OnStatisListener?, private val reportCenter: ReportCenter,
    backgroundQuitDelay: Long, sendInterval: Long, maxPages: Int
) {
    /** When the app last went to the background (wall clock). */
    @Volatile
    var lastPauseTime = 0L

    val pageActionReporter = PageActionReporter()
    val appActionReporter = AppActionReporter()

    inner class PageActionReporter {
        private var page: String? = null
        private var uid = 0L
        private var resumedAt = 0L
        private var param: String? = null
        private var pages = 0

        /** A page comes to the front; a page still open is closed first. */
        @Synchronized
        fun onPageResume(uid: Long, pageName: String?) {
            onPagePause(null, null)
            page = pageName
            this.uid = uid
            resumedAt = System.currentTimeMillis()
            param = null
        }

        /** Closes the open page (any, for a null name) and reports it. */
        @Synchronized
        fun onPagePause(pageName: String?, extra: Any?) {
            val current = page ?: return
            if (pageName != null && pageName != current) return
            reportCenter.reportAct("page", uid, "page" to current, "duration" to System.currentTimeMillis() - resumedAt, "param" to param)
            page = null
            pages++
        }

        fun setCurPageParam(content: String?) {
            param = content
        }

        @Synchronized
        fun clearCurrentPage() {
            page = null
        }

        @Synchronized
        fun onSessionStart() {
            pages = 0
        }

        /** The launch ends: the number of pages seen in it. */
        @Synchronized
        fun onQuit(uid: Long, extra: Any?, report: Boolean) {
            if (report) reportCenter.reportAct("quit", uid, "pages" to pages)
        }
    }

    inner class AppActionReporter {
        @Volatile
        private var enteredAt = 0L

        fun onSessionStart() = pageActionReporter.onSessionStart()

        fun onAppEnter() {
            enteredAt = System.currentTimeMillis()
        }

        fun onAppQuit(crashed: Boolean, normalExit: Boolean) = reportCenter.reportAct(
            "appaction", listener?.currentUid ?: 0, "duration" to System.currentTimeMillis() - enteredAt, "normal" to normalExit
        )
    }
}
