/*
 * Saves a practice's current progress and total time to an endpoint chosen by practice type, and
 * reports the outcome through result. A successful save posts 0, while a null response or request
 * failure posts the error value. A non-zero server code only shows the server's message as a toast
 * and leaves result unchanged.
 */
package app.browsemode.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.utils.ToastUtils
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import org.json.JSONObject

class PracticeProgressRepo {
    private val mutableResult: MutableLiveData<Int> = MutableLiveData()
    val result: LiveData<Int> = mutableResult

    /*
    -1000 表示错误
     */
    fun submitProgress(practiceType:Int,practiceId:String,curProgress:Int,totalTime:Long){
        // Type 0 saves exam paper progress; 1 and any other value save chapter progress.
        val url = when(practiceType){
            0 -> ApiEndpoints.instance.saveExamPaperProgressUrl
            1 -> ApiEndpoints.instance.saveChapterQuesProgressUrl
            else-> ApiEndpoints.instance.saveChapterQuesProgressUrl
        }
        val jsonBody = JSONObject()
        jsonBody.put("logId",MicrosClock.instance.currentMicros())
        jsonBody.put("practiceId",practiceId)
        jsonBody.put("curProgress",curProgress)
        jsonBody.put("totalTime",totalTime)

        KoHttp.postBaseBean(url, jsonBody,object : ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                if(bean == null){
                    mutableResult.value = -1000
                    return

                }
                // Nothing is posted on this path, so an observer of result gets no signal for a
                // server-side rejection.
                if(bean.code != 0){
                    ToastUtils.showToast(RuntimeContext.appContext,bean.msg,Toast.LENGTH_SHORT)
                    return
                }
                mutableResult.value = 0
            }

            override fun onFailure(e: Throwable?) {
                mutableResult.value = -1000
            }

        })
    }
}
