/*
 * Fetches one question by id and publishes the outcome as a SingleReqQAInfo in LiveData that
 * SingleReqQAFragment observes.
 */
package com.yy.evnelor.review.singlerequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.evnelor.video.PracticeVideoApi
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.search.result.model.OCRResult
import review.singlerequest.core.SingleReqQAInfo

class SingleReqQAViewModel : ViewModel() {
    private val resultData = MutableLiveData<SingleReqQAInfo>()
    fun getResultData(): LiveData<SingleReqQAInfo> {
        return resultData
    }

    val requester = PracticeVideoApi()

    /**
     * Each call starts a new request, and no earlier request is cancelled, so the last response to
     * land sets the value.
     */
    fun loadQuestion(quesId: String) {
        requester.requestVideosByQuesId(quesId, object : ICallBack<String> {
            override fun onSuccess(jsonString: String?) {
                // A null or empty body counts as a server error.
                if (jsonString.isNullOrEmpty()) {
                    resultData.value = SingleReqQAInfo(isError = true, isServerError = true)
                } else {
                    // Only the first question is used. If parsing gives no result or an empty
                    // list, qa is null and the info carries no error.
                    val result = OCRResult.parse(jsonString)
                    val qaList = result?.qaList
                    val qa = qaList?.firstOrNull()
                    resultData.value = SingleReqQAInfo(qaItem = qa)
                }
            }

            override fun onFailure(e: Throwable?) {
                // A failure sets isError and leaves isServerError at its default.
                resultData.value = SingleReqQAInfo(isError = true)
            }
        }, 1)
    }
}
