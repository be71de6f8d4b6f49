/*
 * Fetches one user's practice summary by POST and publishes it through a single LiveData,
 * following the same pattern as the community view model. Both callbacks use postValue, so they
 * may run off the main thread. Null responses and failures both post a fallback KoBean, so
 * observers always receive a value.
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
 * 练习记录
 */
class PracticeRecordViewModel : ViewModel() {
    private val recordLiveData = MutableLiveData<KoBean<PracticeRecordBean>>()

    val practiceRecord: MutableLiveData<KoBean<PracticeRecordBean>>
        get() {
            return recordLiveData
        }

    /**
     * 请求练习记录
     *
     * @param queryUid 查询的uid
     */
    fun fetchPracticeRecord(queryUid: Long) {
        // The body holds the value of MicrosClock.currentMicros() as logId and the uid whose
        // record is queried.
        val jsonObject = JSONObject()
        jsonObject.put("logId", MicrosClock.instance.currentMicros())
        jsonObject.put("queryUid", queryUid)
        // The PracticeRecordBean class tells postKoBean what type the result should be.
        KoHttp.postKoBean(ApiEndpoints.instance.briefPracticeInfosUrl,
            jsonObject,
            PracticeRecordBean::class.java,
            object : ICallBack<KoBean<PracticeRecordBean>> {
                override fun onSuccess(koBean: KoBean<PracticeRecordBean>?) {
                    // A null body gets the same fallback as a failure, built with -1, empty
                    // strings and a PracticeRecordBean with zero totals and an empty progress
                    // list.
                    if (koBean == null) {
                        recordLiveData.postValue(
                            KoBean(
                                "",
                                -1,
                                "",
                                PracticeRecordBean()
                            )
                        )
                    } else recordLiveData.postValue(koBean)
                }

                override fun onFailure(e: Throwable?) {
                    // The stack trace is printed and then replaced by the fallback, so observers
                    // cannot tell a failure from a null response.
                    e?.printStackTrace()
                    recordLiveData.postValue(
                        KoBean(
                            "",
                            -1,
                            "",
                            PracticeRecordBean()
                        )
                    )
                }
            })
    }
}
