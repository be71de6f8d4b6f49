/*
 * Requests the question list for a chapter or a real exam paper and publishes the parsed result
 * through data. Callers observe data and then call loadFirstData. A null response and a request
 * failure both post null, so observers must treat null as a failed load.
 */
package app.browsemode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.practice.browsemode.viewmodel.BrowseModeFirstData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class BrowseModeFirstRepo {
    private val mutableData: MutableLiveData<BrowseModeFirstData> = MutableLiveData()
    val data: LiveData<BrowseModeFirstData> = mutableData

    fun loadFirstData(type:Int,chapterIdOrPaperId:String,curProgress:String,practiceId:String){
        val jsonObject = JSONObject()
        jsonObject.put("logId",MicrosClock.instance.currentMicros())
        jsonObject.put("practiceId",practiceId)
        // Type 1 selects the chapter endpoint and sends the id as chapterId; every other type
        // sends it as examPaperId to the exam paper endpoint.
        val url = if(type == 1) {
            ApiEndpoints.instance.chapterQuesListUrl.also { jsonObject.put("chapterId", chapterIdOrPaperId) }
        } else {
            ApiEndpoints.instance.realExamPaperQuesListUrl.also { jsonObject.put("examPaperId", chapterIdOrPaperId) }
        }
        jsonObject.put("curProgress",curProgress)

        KoHttp.postString(url,jsonObject,object:ICallBack<String>{
            override fun onSuccess(bean: String?) {
                if(bean == null){
                    mutableData.value = null
                    return
                }
                val data = BrowseModeFirstData.parseBrowserFirstData(bean)
                mutableData.value = data
            }

            override fun onFailure(e: Throwable?) {
                mutableData.value = null
            }

        })
    }

}
