/*
 * Loads pages of another user's asked questions by posting a JSON request with a cursor, and
 * publishes each page or an empty result through LiveData. The cursor is shared across calls.
 * Passing reset starts again from the first page. A response with code 0 moves the cursor forward,
 * while null, error and failure responses leave it unchanged, so the next call asks for the same
 * page again.
 */
package com.yy.evnelor.community.doubt.other.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.yy.evnelor.community.doubt.my.repository.bean.AskedQuesResult
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp

import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import org.json.JSONObject

class OtherDoubtViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<AskedQuesResult>()
    val result: LiveData<AskedQuesResult> = mutableResult

    /**
     * An empty cursor means the next request is for the first page.
     */
    private var cursor = ""

    fun loadQuestions(queryUid: Long, reset: Boolean = true, limit: Int = 10) {
        if (reset) {
            cursor = ""
        }

        val json = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("queryUid", queryUid)
            put("cursor", cursor)
            put("limit", limit)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.getMyAskedQuesUrl(), json, AskedQuesResult::class.java, object :
            ICallBack<KoBean<AskedQuesResult>> {
            override fun onSuccess(bean: KoBean<AskedQuesResult>?) {
                if (bean == null) {
                    // firstPage is read before any cursor update, so it describes the page that
                    // was just requested.
                    mutableResult.postValue(AskedQuesResult(firstPage = cursor.isEmpty()))
                } else {
                    val result = bean.result
                    if (bean.code == 0) {
                        result.success = true
                        result.firstPage = cursor.isEmpty()
                        mutableResult.postValue(result)

                        // The cursor advances only after posting, so the posted result's firstPage
                        // still matches the cursor that was sent.
                        cursor = result.cursor
                    } else {
                        mutableResult.postValue(AskedQuesResult(firstPage = cursor.isEmpty()))
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                e?.printStackTrace()
                // On a failure the cursor is kept, so a retry with reset false asks for the same
                // page.
                mutableResult.postValue(AskedQuesResult(firstPage = cursor.isEmpty()))
            }
        })
    }
}
