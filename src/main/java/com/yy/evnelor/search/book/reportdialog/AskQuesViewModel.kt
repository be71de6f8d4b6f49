/*
 * Submits a question with a picture and publishes the outcome as an AskResult through result.
 * askQuestion either reuses the URL cached in uploadedUrl or waits on the picData LiveData for a
 * picture. An http picture is sent as is, while a local file is first uploaded with
 * UploadImageUtil and the returned URL is submitted. Upload failure, submit success and submit
 * error each set resultLiveData, and the cached URL lets a retry skip the upload.
 */
package com.yy.evnelor.search.book.reportdialog

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import ask.answerer.request.AskSubmitRequester
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.community.doubt.ask.model.Result2AskViewModel
import java.io.File

class AskQuesViewModel : ViewModel() {

    private val resultLiveData: MutableLiveData<AskResult> = MutableLiveData()
    val result: LiveData<AskResult>
        get() = resultLiveData

    /**
     * Set once an http URL or an uploaded URL is known. While it is non-empty, later askQuestion
     * calls submit directly with it.
     */
    private var uploadedUrl: String? = null
    private val repository = AskSubmitRequester()

    inner class AskQuesObserver(
            private val askDataViewModel: Result2AskViewModel,
            private val question: String?
    ) : Observer<String> {
        // For an http picture, picture is already a URL and is submitted as is. Otherwise it is a local
        // file path and is uploaded first.
        override fun onChanged(picture: String?) {
            if (askDataViewModel.isHttpPic()) {
                uploadedUrl = picture
                submitAsk(question, uploadedUrl, askDataViewModel.getWidth(), askDataViewModel.getHeight())
            } else {
                UploadImageUtil.uploadBitmapOrFile(null, File(picture), AskQuesUploadListener())
            }
        }

        inner class AskQuesUploadListener : UploadImageUtil.UploadListener {
            override fun onFail(url: String?) {
                // Upload failure is reported as a plain error rather than a server error, and
                // uploadedUrl stays unset, so the next call uploads again.
                resultLiveData.value = AskResult(isError = true, isSuccess = false)
            }

            override fun onSuccess(url: String?) {
                uploadedUrl = url
                submitAsk(question, uploadedUrl, askDataViewModel.getWidth(), askDataViewModel.getHeight())
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    fun askQuestion(fragment: Fragment, question: String?, askDataViewModel: Result2AskViewModel) {
        val needsUpload = if (uploadedUrl.isNullOrEmpty()) {
            true
        } else {
            false
        }
        if (needsUpload) {
            // Earlier observers are removed first so that repeated calls do not stack observers
            // that would each upload and submit for a single emission.
            askDataViewModel.picData.removeObservers(fragment)
            askDataViewModel.picData.observe(fragment, AskQuesObserver(askDataViewModel, question))
        } else {
            submitAsk(question, uploadedUrl, askDataViewModel.getWidth(), askDataViewModel.getHeight())
        }
    }

    private fun submitAsk(question: String?, imgUrl: String?, imageWidth: Int, imageHeight: Int) {
        repository.submitAskWithHistory(question, imgUrl, imageWidth, imageHeight,
                {
                    // A reply counts as success only when code is 0, and a quesId that does not
                    // parse as a Long becomes 0.
                    resultLiveData.value = AskResult(
                            isError = false,
                            isSuccess = it.code == 0,
                            isServerError = false,
                            msg = it.msg,
                            questionId = it.quesId.toLongOrNull() ?: 0L
                    )
                }, {
            // The Boolean passed to the error callback is kept as isServerError.
            resultLiveData.value = AskResult(isError = true, isSuccess = false, isServerError = it)
        })
    }

    data class AskResult(
            var isError: Boolean = false,
            val isSuccess: Boolean,
            var isServerError: Boolean = false,
            val msg: String = "",
            var questionId: Long = 0
    )
}
