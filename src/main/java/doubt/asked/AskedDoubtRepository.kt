/*
 * Holds the LiveData that AskedDoubtCallBack fills, and sends the paged request for the current
 * user's asked questions. The request body carries a microsecond logId, a page size of 10 and the
 * caller's cursor.
 */
package doubt.asked

import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.my.repository.bean.AskedQuesResult
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class AskedDoubtRepository {
    val liveData = MutableLiveData<MyAskedDoubtInfo>()

    /**
     * The parsed AskedQuesResult goes only to cb, so this method never touches liveData itself.
     */
    fun loadAskedDoubts(cursor: String, cb: ICallBack<KoBean<AskedQuesResult>>) {
        val param = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("limit", 10)
            put("cursor", cursor)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.getMyAskedQuesUrl(), param, AskedQuesResult::class.java, cb)
    }

    /**
     * A failure carries no item; doubtItemInfo is a var, so it can be changed after construction.
     */
    data class MyAskedDoubtInfo(val isSuccess: Boolean, var doubtItemInfo:DoubtItemInfo? = null)

    companion object
}
