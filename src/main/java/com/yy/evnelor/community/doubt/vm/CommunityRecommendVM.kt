/*
 * Loads recommended questions for a question and keeps a separate flag. loadRecommend posts a
 * RecommendList only when the response parses and its code is 0. A null body, a parse error, any
 * other code or a network failure leaves recommendList unchanged, so observers hear nothing in
 * those cases.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.yy.evnelor.community.doubt.RecommendList
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class CommunityRecommendVM : ViewModel() {
    val recommendList = MutableLiveData<RecommendList>()
    /**
     * Kept in LiveData but only read and written through the two methods of this class, and never
     * observed here.
     */
    private val recommendFlag = MutableLiveData<Boolean>()
    fun getRecommendFlag(): Boolean? {
        return recommendFlag.value
    }

    fun loadRecommend(quesId: Long) {
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("quesId", quesId)
        KoHttp.postString(
            ApiEndpoints.instance.recommendQuesUrl,
            requestJson,
            object : ICallBack<String> {
                override fun onSuccess(bean: String?) {
                    if (bean != null) {
                        // Gson throws on malformed JSON. The exception is caught inside this
                        // callback.
                        val recommendResult = try {
                            Gson().fromJson(bean, RecommendList::class.java)
                        } catch (e: JsonParseException) {
                            e.printStackTrace()
                            null
                        }
                        // A null result makes this comparison false, so a parse failure posts
                        // nothing.
                        if (recommendResult?.code == 0)
                            recommendList.postValue(recommendResult)
                    }
                }

                override fun onFailure(ec: Throwable?) {
                    ec?.printStackTrace()
                }
            })
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, and getRecommendFlag returns
     * null until this is first called.
     */
    fun setRecommendFlag(recommend: Boolean) {
        recommendFlag.value = recommend
    }
}
