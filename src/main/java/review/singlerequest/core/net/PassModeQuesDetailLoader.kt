/*
 * Fetches a practice's question details with a POST that carries the practice id and a log id from
 * the microsecond clock, then publishes the outcome through result. Gson parses the body, and its
 * practiceDetails list is then rebuilt from the raw JSON. A null body, a transport failure or any
 * parse exception each publish null. A response with no result object is published as Gson parsed
 * it.
 */
package review.singlerequest.core.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.review.singlerequest.model.PassModeQuesDetailNet
import mockreport.model.QuestionItem2
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

class PassModeQuesDetailLoader {

    /**
     * Only this class writes the value; outside code reads it through result.
     */
    private val mutableResult = MutableLiveData<PassModeQuesDetailNet?>()
    val result: LiveData<PassModeQuesDetailNet?> = mutableResult

    fun loadPracticeDetail(practiceId: String) {
        val requestBody = JSONObject()
        requestBody.put("logId", MicrosClock.instance.currentMicros())
        requestBody.put("practiceId", practiceId)

        KoHttp.postString(ApiEndpoints.instance.practiceDetailUrl, requestBody, object : ICallBack<String> {
            override fun onSuccess(data: String?) {
                if (data == null) {
                    mutableResult.value = null
                    return
                }
                var detailNet: PassModeQuesDetailNet? = null
                try {
                    detailNet = Gson().fromJson(data, PassModeQuesDetailNet::class.java)
                    // When Gson finds no result object, the raw-JSON pass is skipped.
                    if (detailNet?.result != null) {
                        val detailList = mutableListOf<QuestionItem2>()
                        // The list Gson produced is rebuilt from the raw JSON through
                        // QuestionItem2.parse, and entries that are not objects are skipped.
                        // getJSONObject and getJSONArray throw JSONException if a key is absent.
                        val practiceDetails = JSONObject(data).getJSONObject("result").getJSONArray("practiceDetails")
                        for (index in 0 until practiceDetails.length()) {
                            val entry = practiceDetails.get(index)
                            if (entry is JSONObject) {
                                // This QuestionItem2 is the mockreport.model type imported above,
                                // not the review row class with the same name.
                                detailList.add(QuestionItem2.parse(entry))
                            }
                        }
                        detailNet.result.practiceDetails = detailList
                    }
                } catch (e: Exception) {
                    // An error here, such as a missing key in the raw JSON, throws away the Gson
                    // result too.
                    detailNet = null
                }
                mutableResult.value = detailNet
            }

            override fun onFailure(e: Throwable?) {
                mutableResult.value = null
            }
        })
    }
}
