/*
 * Sends the user's choice on receiving push notifications to the server and reports the outcome
 * through two callbacks. The request body carries a microsecond logId and the choice as 1 or 0.
 * Each response path invokes exactly one callback, and onError's flag separates a server-side
 * rejection from a failed request.
 */
package app.setting.push

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class PushSettingRequest {

    /**
     * 是否接收推送
     */
    fun postPushSetting(
        receive: Boolean, onSucc: () -> Unit, onError: (isServerError: Boolean) -> Unit
    ) {
        val reqJson = JSONObject()
        reqJson.put("logId", MicrosClock.instance.currentMicros())
        reqJson.put("receive", if (receive) 1 else 0)
        KoHttp.postBaseBean(ApiEndpoints.instance.getReceivePushUrl(), reqJson,
            object : ICallBack<BaseBean> {
                override fun onFailure(throwable: Throwable?) {
                    onError.invoke(false)
                }

                override fun onSuccess(baseBean: BaseBean?) {
                    // A missing body counts as a server error just like a nonzero code, and only
                    // code 0 means success.
                    if (baseBean != null && baseBean.code == 0) {
                        onSucc.invoke()
                    } else {
                        onError.invoke(true)
                    }
                }
            })
    }

}
