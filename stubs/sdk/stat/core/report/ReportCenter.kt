// Stand-in for the statistics SDK core's report center. The report server is outside: each report (its act, fields,
// property and time, tagged with the launch's session id) is recorded locally, the latest MAX_REPORTS kept.
package sdk.stat.core.report

import android.content.Context
import com.yy.hiidostatis.api.StatisContent
import com.yy.hiidostatis.defs.listener.ActListener
import com.yy.hiidostatis.defs.listener.WellatoSdkAdditionDelegate
import com.yy.hiidostatis.defs.obj.Property
import com.yy.hiidostatis.defs.obj.ShareType
import sdk.stat.core.env.AppConfig2
import java.util.Date
import java.util.UUID

class ReportCenter(private val config: AppConfig2) {

    class Report(val act: String, val fields: Map<String, String?>, val property: Map<String, String>, val time: Long) {
        override fun toString() = "$act $fields $property"
    }

    private val reports = ArrayList<Report>()
    private val actListeners = LinkedHashSet<ActListener>()
    private var additionDelegate: WellatoSdkAdditionDelegate? = null

    @Volatile
    var sid: String? = null
        private set

    @Synchronized
    fun reports(): List<Report> = ArrayList(reports)

    @Synchronized
    private fun record(act: String, vararg fields: Pair<String, Any?>, property: Property? = null) {
        if (reports.size == MAX_REPORTS) reports.removeAt(0)
        val values = linkedMapOf<String, String?>("appkey" to config.appKey, "sid" to sid)
        fields.forEach { values[it.first] = it.second?.toString() }
        reports.add(Report(act, values, property?.toMap() ?: emptyMap(), System.currentTimeMillis()))
    }

    /** A new launch: the reports from here on carry its session id. */
    fun generateSession() {
        sid = UUID.randomUUID().toString()
    }

    fun onInitDone() = record("init", "version" to config.version, "from" to config.from)

    fun exit() = record("exit")

    fun reportRun(uid: Long) = record(ACT_RUN, "uid" to uid)

    fun reportDo(uid: Long) = record(ACT_HEARTBEAT, "uid" to uid)

    fun reportLogin(uid: Long) = record("login", "uid" to uid)

    fun reportPushToken(uid: Long, token: String?) = record("pushtoken", "uid" to uid, "token" to token)

    fun reportAppsflyer(content: String?) = record("appsflyer", "content" to content)

    fun reportTimesEvent(uid: Long, event: String?, content: String?, property: Property?) =
        record(ACT_EVENT, "uid" to uid, "event" to event, "content" to content, property = property)

    fun reportCountEvent(uid: Long, event: String?, eventCount: Double, content: String?, property: Property?) =
        record("countevent", "uid" to uid, "event" to event, "count" to eventCount, "content" to content, property = property)

    fun reportCrash(uid: Long, content: String?) = record("crash", "uid" to uid, "content" to content)

    fun reportCrash(uid: Long, e: Throwable) = reportCrash(uid, e.stackTraceToString())

    fun reportCustomContent(uid: Long, gameId: String?, openId: String?) = record("custom", "uid" to uid, "gameId" to gameId, "openId" to openId)

    fun reportError(uid: Long, event: String?, reqInfo: String?, resultInfo: String?) =
        record("error", "uid" to uid, "event" to event, "req" to reqInfo, "result" to resultInfo)

    fun reportFailure(uid: Long, from: String?, what: String?, value: String?, description: String?, errStack: String?) =
        record("failure", "uid" to uid, "from" to from, "what" to what, "value" to value, "desc" to description, "stack" to errStack)

    fun reportSuccess(uid: Long, appaId: String?, type: String?, duration: Long, parameter: String?) =
        record("success", "uid" to uid, "appaId" to appaId, "type" to type, "duration" to duration, "param" to parameter)

    fun reportFeedback(uid: Long, remark: String?, name: String?, phone: String?, description: String?, extra: Property?) =
        record("feedback", "uid" to uid, "remark" to remark, "name" to name, "phone" to phone, "desc" to description, property = extra)

    fun reportLocation(uid: Long, latitude: Double, longitude: Double, altitude: Double, extra: Property?) =
        record("location", "uid" to uid, "lat" to latitude, "lon" to longitude, "alt" to altitude, property = extra)

    fun reportIM(content: String?, msgId: String?, toUid: String?, start: Date?, end: Date?, dir: String?, delay: Int, error: String?) =
        record("im", "content" to content, "msgId" to msgId, "toUid" to toUid, "start" to start?.time, "end" to end?.time,
            "dir" to dir, "delay" to delay, "error" to error)

    fun reportReg(content: String?, msgId: String?, msgType: String?, event: Map<String, String>?) =
        record("reg", "content" to content, "msgId" to msgId, "msgType" to msgType, "event" to event)

    fun reportShare(content: String?, type: Int, shareUrl: String?, shareType: ShareType?, from: String?, shareMid: String?, shareResult: String?) =
        record("share", "content" to content, "type" to type, "url" to shareUrl, "shareType" to shareType, "from" to from,
            "mid" to shareMid, "result" to shareResult)

    fun reportUrlScheme(scheme: String?, host: String?, port: Int, path: String?, query: String?) =
        record("urlscheme", "scheme" to scheme, "host" to host, "port" to port, "path" to path, "query" to query)

    @JvmOverloads
    fun reportStatisticContent(act: String, content: StatisContent?, common: Boolean, encode: Boolean, flag: Boolean = false) =
        record(act, "content" to content)

    fun reportStatisticContentTemporary(act: String, content: StatisContent?, common: Boolean, encode: Boolean) = record(act, "content" to content)

    @JvmOverloads
    fun reportStatisticContentWithNoComm(context: Context?, act: String, content: StatisContent?, flag: Boolean = false) = record(act, "content" to content)

    /** A report of the collectors: pages, app actions, device, traffic. */
    fun reportAct(act: String, uid: Long, vararg fields: Pair<String, Any?>) = record(act, "uid" to uid, *fields)

    @Synchronized
    fun addActAdditionListener(listener: ActListener) {
        actListeners.add(listener)
    }

    @Synchronized
    fun removeActAdditionListener(listener: ActListener) {
        actListeners.remove(listener)
    }

    fun setAdditionParamsDelegate(delegate: WellatoSdkAdditionDelegate?) {
        additionDelegate = delegate
    }

    companion object {
        const val ACT_RUN = "run"
        const val ACT_HEARTBEAT = "do"
        const val ACT_EVENT = "event"
        private const val MAX_REPORTS = 1000
    }
}
