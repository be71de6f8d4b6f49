/*
 * Sends a request to mark an answer as best and exposes the outcome through markBestResult. The
 * callback may run off the main thread, so every result goes through postValue. A null response, a
 * negative code and a failure all become a KoBean built with -1 and MarkBestGoldBean(false, null),
 * so observers tell failure apart by that shape rather than by a null.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.community.doubt.model.MarkBestGoldBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import app.evnelor.text.util.log.Logger
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class CommunityMarkBestViewModel : ViewModel() {
    private val mutableMarkBestResult = MutableLiveData<KoBean<MarkBestGoldBean>>()
    val markBestResult: LiveData<KoBean<MarkBestGoldBean>>
        get() = mutableMarkBestResult

    fun markBestAnswer(answerId: Long) {
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("answerId", answerId)
        KoHttp.postKoBean(
            ApiEndpoints.instance.markBestAnswerUrl,
            requestJson,
            MarkBestGoldBean::class.java,
            object : ICallBack<KoBean<MarkBestGoldBean>> {
                override fun onSuccess(bean: KoBean<MarkBestGoldBean>?) {
                    // Only a negative code counts as failure, while zero and positive codes pass
                    // through with the server's own data.
                    if (bean == null) {
                        mutableMarkBestResult.postValue(
                            KoBean(
                                "", -1, "", MarkBestGoldBean(false, null)
                            )
                        )
                    } else if (bean.code < 0) {
                        mutableMarkBestResult.postValue(
                            KoBean(
                                "", -1, "", MarkBestGoldBean(false, null)
                            )
                        )
                    } else {
                        mutableMarkBestResult.postValue(bean)
                    }
                }

                override fun onFailure(ec: Throwable?) {
                    // The message is logged under the community_fragment tag before the failure
                    // bean is posted, and a null throwable gives a null message.
                    Logger.log("community_fragment") { ec?.message }
                    mutableMarkBestResult.postValue(KoBean("", -1, "", MarkBestGoldBean(false, null)))
                }
            })
    }
}
