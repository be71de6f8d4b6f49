/*
 * Sends a tip-off report and exposes the server's reply through tipOffResult. Any network failure
 * or null body is posted as a BaseBean with code -1. Every other bean, even one with a negative
 * code, is posted unchanged, so observers must check code themselves.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class CommunityTipOffViewModel : ViewModel() {
    private val mutableTipOffResult = MutableLiveData<BaseBean>()
    val tipOffResult: LiveData<BaseBean> = mutableTipOffResult

    fun reportTipOff(
        type: Int, objectId: String,
        reason: String?,
        extra: String?
    ) {
        // The user id comes from EvneLorManager at call time rather than from a parameter.
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("uid", EvneLorManager.uid)
        requestJson.put("type", type)
        requestJson.put("objectId", objectId)
        // With org.json, putting a null value removes the key, so a null reason or extra is left
        // out of the request.
        requestJson.put("reason", reason)
        requestJson.put("extra", extra)
        KoHttp.postBaseBean(ApiEndpoints.instance.tipOffUrl, requestJson, object :
            ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                if (bean == null) {
                    mutableTipOffResult.postValue(
                        BaseBean().apply {
                            code = -1
                        }
                    )
                } else {
                    mutableTipOffResult.postValue(bean)
                }
            }

            override fun onFailure(ec: Throwable?) {
                mutableTipOffResult.postValue(
                    BaseBean().apply {
                        code = -1
                    }
                )
            }
        })
    }
}
