/*
 * Requests the medals for a given viewUid and publishes a MedalResult through the read-only medals
 * LiveData. Each response posts exactly one value. Code 0 posts a result flagged true that carries
 * bean.result. A null bean, a non-zero code or a failure posts emptyMedals: a result flagged
 * false, holding a MedalList of 0 and an empty list.
 */
package com.yy.evnelor.my.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.medal.result.MedalResult
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.medal.model.Medal
import com.yy.evnelor.medal.model.MedalList
import org.json.JSONObject

class ProfileMedalViewModel : ViewModel() {
    private val medalsData = MutableLiveData<MedalResult>()
    /**
     * Observers get this read-only view, and only this class writes medalsData.
     */
    val medals: LiveData<MedalResult> = medalsData

    fun fetchMedals(viewUid: Long) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        json.put("viewUid", viewUid)

        KoHttp.postKoBean(
            ApiEndpoints.instance.getMedalsFromMeUrl(),
            json,
            MedalList::class.java,
            object : ICallBack<KoBean<MedalList>> {
                override fun onSuccess(bean: KoBean<MedalList>?) {
                    if (bean == null) {
                        // postValue lets these callbacks publish from any thread; the value
                        // reaches observers on the main thread.
                        medalsData.postValue(emptyMedals())
                        return
                    }

                    if (bean.code == 0) {
                        medalsData.postValue(
                            MedalResult(
                                true,
                                bean.result
                            )
                        )
                    } else {
                        medalsData.postValue(emptyMedals())
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    medalsData.postValue(emptyMedals())
                }
            })


    }

    fun emptyMedals(): MedalResult {
        var medalList = MedalList(
            0,
            ArrayList<Medal>()
        )

        return MedalResult(false, medalList)
    }
}
