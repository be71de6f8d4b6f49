/*
 * Submits a post reply and, when a local image path is given, uploads that image first.
 * uploadAnswer stamps a log id on the bean and then works on the IO dispatcher inside
 * viewModelScope. It either submits at once or uploads the image, stores the returned URL in
 * replyUrl and then submits. submitBean sends the bean as JSON and passes on the server's KoBean.
 * Every failure (upload returning null, null response or request error) is posted as a KoBean with
 * code -1 and result id 0L.
 */
package com.yy.evnelor.community.friends.comment.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.community.friends.comment.model.ReplySubmitResultBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.model.community.PostUploadBean

import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostUploadViewModel : ViewModel() {

    private val mutableSubmitResult = MutableLiveData<KoBean<ReplySubmitResultBean>>()
    val submitResult: LiveData<KoBean<ReplySubmitResultBean>> = mutableSubmitResult

    fun uploadAnswer(uploadBean: PostUploadBean, imgPath: String?) {

        // The caller's bean is changed in place before any work starts.
        uploadBean.logId = MicrosClock.instance.currentMicros()

        viewModelScope.launch(Dispatchers.IO) {
            if (imgPath == null) {
                submitBean(uploadBean)
            } else {//need upload image
                // The upload runs on the IO thread, and a null return is treated as a failed
                // upload.
                val uploadedImageUrl = UploadImageUtil.uploadAndGetUrl(
                    RuntimeContext.activity,
                    File(imgPath),
                    System.currentTimeMillis().toString()
                )

                if (uploadedImageUrl == null) {
                    mutableSubmitResult.postValue(
                        KoBean(
                            "",
                            -1,
                            "",
                            ReplySubmitResultBean(0L)
                        )
                    )
                } else {
                    // The uploaded URL is written into the bean, so the submitted JSON carries it.
                    uploadBean.replyUrl = uploadedImageUrl
                    submitBean(uploadBean)
                }
            }
        }
    }

    /**
     * The answer arrives through a callback, so submitResult may update after the launching
     * coroutine has already finished.
     */
    private fun submitBean(uploadBean: PostUploadBean) {
        KoHttp.postKoBean(
            ApiEndpoints.instance.getReplyPostUrl(),
            Gson().toJson(uploadBean),
            ReplySubmitResultBean::class.java,
            object : ICallBack<KoBean<ReplySubmitResultBean>> {
                override fun onSuccess(bean: KoBean<ReplySubmitResultBean>?) {
                    if (bean == null) {
                        mutableSubmitResult.postValue(KoBean("", -1, "", ReplySubmitResultBean(0L)))
                    } else {
                        mutableSubmitResult.postValue(bean)
                    }
                }

                override fun onFailure(e: Throwable?) {
                    e?.printStackTrace()
                    mutableSubmitResult.postValue(KoBean("", -1, "", ReplySubmitResultBean(0L)))
                }
            })
    }


}
