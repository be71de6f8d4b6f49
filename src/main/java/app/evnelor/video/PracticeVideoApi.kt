/*
 * Posts question-video requests to the question detail endpoint and hands the string response to
 * the caller's callback. Each request gets the common uid, log id and device fields first, then
 * the question ids and video type.
 */
package app.evnelor.video

import app.login.LoginUidStore
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import f.o.f.net.KoNetProvider
import app.util.DeviceInfo
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.quesinfo.model.PracticeSingleQuesVideoType
import org.json.JSONObject

class PracticeVideoApi {
    /**
     * Wraps one id as a one-item list; type defaults to 0.
     */
    fun requestVideosByQuesId(quesId: String, callback: ICallBack<String>, @PracticeSingleQuesVideoType type: Int = 0) {
        requestVideosByQuesIds(listOf(quesId), callback, type)
    }

    fun requestVideosByQuesIds(quesIds: List<String>, callback: ICallBack<String>, @PracticeSingleQuesVideoType type: Int = 0) {
        val param = JSONObject()
        addCommonFields(param)
        // Ids are joined with commas, so a and b give a,b; an empty list sends an empty string.
        param.put("questionIds", quesIds.joinToString(",").trim())
        param.put("videoType", type)
        KoNetProvider.getNet().postString(ApiEndpoints.instance.quesDetailUrl, param, callback)
    }

    fun addCommonFields(param: JSONObject) {
        param.put("uid", LoginUidStore.getLastUid())
        param.put("logId", MicrosClock.instance.currentMicros())
        DeviceInfo.addDeviceInfo(param)
    }

    companion object
}
