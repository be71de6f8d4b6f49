/*
 * Sends message-related POST requests through KoHttp. Each request has a JSON body with a logId
 * read from MicrosClock, and each result goes to the caller's ICallBack. loadFirstPage and
 * loadMessagePage use the same messages endpoint: the first sends an empty cursor and a limit of
 * 40, and later pages send a caller-supplied cursor and a limit of 20. The class keeps no state,
 * so its methods can be called in any order.
 */
package f.o.f.p0.messagerepo

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.message.repository.bean.SystemMessagePageResult
import com.yy.evnelor.message.repository.bean.SystemMessageStatus
import org.json.JSONObject

class SystemMessageRepository {

    /**
     * The cursor is sent exactly as given, and the response is parsed into
     * SystemMessagePageResult.
     */
    fun loadMessagePage(cursor : String, cb : ICallBack<KoBean<SystemMessagePageResult>>) {
        val param = JSONObject()
        param.put("logId", MicrosClock.instance.currentMicros())
        param.put("limit", 20)
        param.put("cursor", cursor)
        KoHttp.postKoBean(ApiEndpoints.instance.messagesUrl, param, SystemMessagePageResult::class.java, cb)
    }

    /**
     * The body carries only a logId, and the response is parsed into SystemMessageStatus.
     */
    fun loadMessageStatus(cb : ICallBack<KoBean<SystemMessageStatus>>) {
        val param = JSONObject()
        param.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postKoBean(ApiEndpoints.instance.messageStatsUrl, param, SystemMessageStatus::class.java, cb)
    }

    /**
     * Posts the message id with a logId and expects only a BaseBean back, with no typed payload.
     */
    fun reportMessageConsumed(messageId : String, cb : ICallBack<BaseBean>) {
        val param = JSONObject()
        param.put("messageId", messageId)
        param.put("logId", MicrosClock.instance.currentMicros())
        KoHttp.postBaseBean(ApiEndpoints.instance.messageReportUrl, param, cb)
    }

    /**
     * Uses twice the page size of loadMessagePage for the initial load.
     */
    fun loadFirstPage(cb : ICallBack<KoBean<SystemMessagePageResult>>) {
        val param = JSONObject()
        param.put("logId", MicrosClock.instance.currentMicros())
        param.put("limit", 40)
        param.put("cursor", "")
        KoHttp.postKoBean(ApiEndpoints.instance.messagesUrl, param, SystemMessagePageResult::class.java, cb)
    }

    fun sendMessage(toUid: Long, content: String, cb: ICallBack<BaseBean>) {
        val param = JSONObject()
        // logId is read once and reused as createTime, so both fields carry the same micros value.
        val logId = MicrosClock.instance.currentMicros()
        param.put("logId", logId)
        param.put("toUid", toUid)
        param.put("content", content)
        param.put("createTime", logId)
        // The uri is a fixed string with a fixed answerId, not built from toUid or content.
        param.put("uri", "app://evnelor/start/communityanswerdetail?from=message&answerId=123")
        KoHttp.postBaseBean(ApiEndpoints.instance.uniCastMessageTestUrl, param, cb)
    }

    companion object {

    }
}
