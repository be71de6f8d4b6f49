/*
 * Fetches one user's community counters by POST and publishes the result through a single
 * LiveData. Both callbacks use postValue, so they can run off the main thread. Null responses and
 * failures become a fallback KoBean, so observers always get a value.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject

/**
 * 获取社区信息
 */

class CommunityInfoViewModel : ViewModel() {
    private val infoLiveData = MutableLiveData<KoBean<CommunityInfoBean>>()

    val communityInfo: MutableLiveData<KoBean<CommunityInfoBean>>
        get() {
            return infoLiveData
        }

    /**
     * 从服务器获取用户的社区信息: 关注数，粉丝数，发问数，回答数，金币数
     */
    fun fetchCommunityInfo(queryUid: Long) {
        // The body carries the value of MicrosClock.currentMicros() as logId and the uid being
        // queried.
        val jsonObject = JSONObject()
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        jsonObject.put("queryUid", queryUid)
        KoHttp.postKoBean(ApiEndpoints.instance.briefCommunityInfosUrl,
            jsonObject,
            CommunityInfoBean::class.java,
            object : ICallBack<KoBean<CommunityInfoBean>> {
                override fun onSuccess(koBean: KoBean<CommunityInfoBean>?) {
                    // A null body is treated like a failure and replaced with the same fallback.
                    // That fallback is built with -1 and empty strings and wraps an all-zero
                    // CommunityInfoBean, so observers need not null-check.
                    if (koBean == null) {
                        infoLiveData.postValue(
                            KoBean(
                                "",
                                -1,
                                "",
                                CommunityInfoBean()
                            )
                        )
                    } else infoLiveData.postValue(koBean)
                }

                override fun onFailure(e: Throwable?) {
                    // The error is only printed. Observers cannot tell a failure from a null
                    // response, because both post the same fallback.
                    e?.printStackTrace()
                    // If posts arrive faster than the main thread runs, postValue delivers only
                    // the last one.
                    infoLiveData.postValue(
                        KoBean(
                            "",
                            -1,
                            "",
                            CommunityInfoBean()
                        )
                    )
                }
            })
    }
}
