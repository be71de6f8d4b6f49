/*
 * Loads the detail of one question by id and exposes it as an OcrState through detailLiveData.
 * Both load methods send the request through PracticeVideoApi, and the second also passes a video
 * type. The callback parses a non-empty body with OCRResult.parse. A blank body or a failed
 * request publishes an error state whose text is the question id. A parsed result with no qa
 * entries publishes an error state with an empty label and empty text.
 */
package com.yy.evnelor.quesinfo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evnelor.video.OcrState
import app.evnelor.video.PracticeVideoApi
import m.a.x.text.StringUtils
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.quesinfo.model.PracticeSingleQuesVideoType
import com.yy.evnelor.search.result.model.OCRResult

class QuesDetailViewModel : ViewModel() {

    private val repository: PracticeVideoApi = PracticeVideoApi()

    val detailLiveData = MutableLiveData<OcrState>()

    fun loadQuesDetail(quesId: String) {
        repository.requestVideosByQuesId(quesId, object : ICallBack<String?> {
            override fun onSuccess(data: String?) {
                if (StringUtils.isEmpty(data)) {
                    publishError("", quesId)
                } else {
                    publishResult(OCRResult.parse(data!!))
                }
            }

            override fun onFailure(e: Throwable?) {
                if (e != null) {
                    e.printStackTrace()
                }
                publishError("", quesId)
            }
        })
    }

    /**
     * Handles the reply exactly like loadQuesDetail; the only difference is that the request also
     * carries the type.
     */
    fun loadQuesDetailWithType(quesId: String, @PracticeSingleQuesVideoType type: Int) {
        repository.requestVideosByQuesId(quesId, object : ICallBack<String?> {
            override fun onSuccess(data: String?) {
                if (StringUtils.isEmpty(data)) {
                    publishError("", quesId)
                } else {
                    publishResult(OCRResult.parse(data!!))
                }
            }

            override fun onFailure(e: Throwable?) {
                if (e != null) {
                    e.printStackTrace()
                }
                publishError("", quesId)
            }
        }, type)
    }

    /**
     * isError = true marks the error state; a successful result sets it false.
     */
    private fun publishError(label: String?, text: String? = "") {
        // Each call publishes a fresh OcrState. Assigning value uses LiveData's setValue, which
        // requires the main thread, so the ICallBack callbacks must arrive there.
        val state = OcrState()
        state.isError = true
        state.label = label ?: ""
        state.text = text ?: ""
        detailLiveData.value = state
    }

    private fun publishResult(result: OCRResult?) {
        // Parsing can succeed and still yield an empty qaList, for example a body with no
        // questions; that case is published as an error, not as a result.
        if (result == null || result.qaList.size == 0) {
            publishError("")
            return
        }
        val state = OcrState()
        state.isError = false
        state.ocrResult = result
        detailLiveData.value = state
    }

    companion object
}
