package com.yy.evnelor.community.doubt.vm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import org.json.JSONObject
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

/**
 * Holds the delete result and the id of the answer that result belongs to. Observers can match a
 * result to its answer through answerId.
 */
class AnswerDeleteViewModel : ViewModel() {
    private val mutableDeleteResult = MutableLiveData<BaseBean>()
    private val mainHandler = Handler(Looper.getMainLooper())
    val deleteResult: LiveData<BaseBean> = mutableDeleteResult
    val  answerIdToDeleteLiveData = MutableLiveData<Long>()
    var quesId = 0L
    var answerId = 0L
        private set
    /**
     * answerId is stored on the main thread together with each result, so it holds the id of the
     * answer that result belongs to.
     */
    fun deleteAnswer(answerId: Long) {
        val requestJson = JSONObject()
        requestJson.put("logId", MicrosClock.instance.currentMicros())
        requestJson.put("answerId", answerId)
        KoHttp.postBaseBean(ApiEndpoints.instance.deleteAnswerUrl, requestJson, object :
            ICallBack<BaseBean> {
            override fun onSuccess(bean: BaseBean?) {
                // A null body is posted as-is, so observers must handle null.
                postResult(answerId, bean)
            }

            override fun onFailure(ec: Throwable?) {
                // Any transport failure appears to observers as code -1.
                postResult(answerId, BaseBean().apply { code = -1 })
            }
        })
    }

    private fun postResult(id: Long, bean: BaseBean?) {
        mainHandler.post {
            this.answerId = id
            mutableDeleteResult.value = bean
        }
    }

    fun reportDeleteEvent(
        qid: Long,
        aid: Long, desc: String
    ) {
            // a zero question id falls back to the stored one
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10024")
                    .label("0019")
                    .put("key1", if (qid != 0L) qid.toString() else quesId.toString() )
                    .put("key2", aid.toString()).put("key4", desc)
            )

    }

    /**
     * The order differs from reportDeleteEvent: here key1 holds the answer id and key2 holds the
     * question id.
     */
    fun reportDeleteDetailEvent(
        answerId: Long, quesId: Long,
        click: Long,
        desc: String
    ) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10024")
                .label("0020")
                .put("key1", answerId.toString()).put("key2", quesId.toString())
                .put("key3",  click.toString())
                .put("key4", desc)
        )
    }
}
