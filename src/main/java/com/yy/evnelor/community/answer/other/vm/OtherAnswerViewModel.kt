/*
 * Loads pages of a user's answers by POST and publishes each page, or a failure marker, through
 * result. Each call snapshots the cursor and generation before the request goes out. A refresh
 * clears the cursor and bumps the generation, so replies to older requests are ignored. A
 * successful reply stores the server's cursor for the next non-refresh call. A failure posts an
 * OtherAnswer with success false and an empty list.
 */
package com.yy.evnelor.community.answer.other.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class OtherAnswerViewModel : ViewModel() {

    private val mutableResult = MutableLiveData<OtherAnswer>()
    val result: LiveData<OtherAnswer> = mutableResult

    /**
     * Empty means start from the first page; only a reply with code 0 advances it.
     */
    private var cursor = ""

    /**
     * Bumped on refresh so replies to requests sent before it are dropped.
     */
    private var generation = 0

    fun loadAnswers(queryUid: Long, refresh: Boolean = true, limit: Int = 10) {
        if (refresh) {
            cursor = ""
            generation++
        }

        // These values are captured before the async call, so the reply is matched to what it was
        // sent with even if a refresh changes the fields meanwhile.
        val requestCursor = cursor
        val requestGeneration = generation
        val jsonObject = JSONObject()
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        jsonObject.put("queryUid", queryUid)
        jsonObject.put("cursor", cursor)
        jsonObject.put("limit", limit)
        KoHttp.postKoBean(ApiEndpoints.instance.myAnswersUrl, jsonObject, OtherAnswer::class.java, object : ICallBack<KoBean<OtherAnswer>> {
            override fun onSuccess(t: KoBean<OtherAnswer>?) {
                if (requestGeneration != generation) return
                if (null == t) {
                    // This is the failure marker: hasNext 0 and no answers, with firstPage true
                    // while no page has been stored yet.
                    mutableResult.postValue(OtherAnswer(false, 0, "", arrayListOf(), cursor.isEmpty()))
                } else {
                    if (t.code == 0) {
                        t.result.success = true
                        // The cursor sent with this request, so an empty one here marks
                        // the first page.
                        t.result.firstPage = if (requestCursor.isEmpty()) true else false
                        mutableResult.postValue(t.result)
                        // The next loadAnswers call with refresh false sends this cursor.
                        cursor = t.result.cursor

                    } else {
                        mutableResult.postValue(OtherAnswer(false, 0, "", arrayListOf(), cursor.isEmpty()))
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                if (requestGeneration != generation) return
                throwable?.printStackTrace()
                mutableResult.postValue(OtherAnswer(false, 0, "", arrayListOf(), cursor.isEmpty()))
            }

        })
    }


}
