/*
 * Posts ask submissions to the question endpoint with KoHttp in two forms, which deliver their
 * results differently. submitAskWithHistory sends a random hint as the description, fixed grade,
 * subject and coin type, and the given history id, then reports through the caller's callbacks via
 * AskSubmitCallback. submitAsk sends caller-supplied fields and publishes each outcome to
 * liveResult, using code -1 and empty strings for a failure or a null response.
 */
package ask.answerer.request

import androidx.lifecycle.MutableLiveData
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.model.AskResultBeanResp
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.model.community.Answerer
import org.json.JSONObject

class AskSubmitRequester {

    fun submitAskWithHistory(
        quesId: String?, ques_url: String?, image_width: Int, image_height: Int,
         onSucc: (AskResultBean) -> Unit, onError: (Boolean) -> Unit
    ) {
        val askData = JSONObject().apply {
            // Both request builders stamp logId with the current microsecond time from
            // MicrosClock.
            put("logId", MicrosClock.instance.currentMicros())
            val hints = RuntimeContext.appContext.resources.getStringArray(R.array.ask_hint_tip)
            // Kotlin's random() throws NoSuchElementException when the hint array is empty.
            put("quesDesc",hints.random())
            put("quesUrl", ques_url)
            put("quesImageWidth", image_width)
            put("quesImageHeight", image_height)
            put("grade", 0)
            put("subject", 0)
            put("coinType", 6)
            put("type", Answerer.User.type)
            put("historyId", quesId)
        }
        KoHttp.postKoBean(ApiEndpoints.instance.requestQuesUrl, askData, AskResultBeanResp::class.java,AskSubmitCallback(onError, onSucc))
    }


    /**
     * Observers receive one AskResultBean per completed submitAsk call; value is assigned
     * directly, which LiveData allows only on the main thread.
     */
    val liveResult = MutableLiveData<AskResultBean>()


    /**
     * 求助提交
     */
    fun submitAsk(
        quesDesc: String, quesUrl: String, quesImageWidth: Int, quesImageHeight: Int,
        grade: Int, subject: Int, coinType: Int?, type: Int
    ) {
        val askData = JSONObject().apply {
            put("logId", MicrosClock.instance.currentMicros())
            put("quesDesc", quesDesc)
            put("quesUrl", quesUrl)
            put("quesImageWidth", quesImageWidth)
            put("quesImageHeight", quesImageHeight)
            put("grade", grade)
            put("subject", subject)
            // A null coinType leaves the key out, since JSONObject.put with a null value removes
            // the mapping.
            put("coinType", coinType)
            put("type", type)
        }

        KoHttp.postKoBean(ApiEndpoints.instance.requestQuesUrl, askData, AskResultBeanResp::class.java, object : ICallBack<KoBean<AskResultBeanResp>> {
            override fun onSuccess(askResultBeanData: KoBean<AskResultBeanResp>?) {
                // A null response maps to code -1; a non-null one keeps the server code and
                // message, and a missing result yields an empty quesId.
                if (askResultBeanData == null) {
                    liveResult.value = AskResultBean(-1, "", "")
                }
                askResultBeanData?.let {
                    liveResult.value = AskResultBean(
                        it.code,
                        it.msg,
                        it.result?.quesId ?: ""
                    )
                }

            }

            override fun onFailure(e: Throwable?) {
                liveResult.value = AskResultBean(-1, "", "")
            }
        })
    }


    companion object

    class AskSubmitCallback(
        private val funFailure: (Boolean) -> Unit,
        private val funSucc: (AskResultBean) -> Unit
    ) : ICallBack<KoBean<AskResultBeanResp>> {

        /**
         * false marks a transport failure, while onSuccess passes true for a null response, so
         * callers can tell the two cases apart.
         */
        override fun onFailure(e: Throwable?) {
            funFailure(false)
        }

        override fun onSuccess(koBean: KoBean<AskResultBeanResp>?) {
            if (koBean == null) {
               funFailure(true)
            }
            koBean?.let {
                funSucc(AskResultBean(it.code, it.msg, it.result?.quesId ?: ""))
            }

        }
    }

}
