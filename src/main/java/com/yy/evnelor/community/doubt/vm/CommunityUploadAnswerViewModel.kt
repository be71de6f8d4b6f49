/*
 * Submits a photo answer. If an image path is given, the image is first uploaded on the IO
 * dispatcher, and the returned URL is stored in the bean's answerUrl. The bean is then posted as
 * JSON to the answer endpoint. Each failure path posts a placeholder KoBean with code -1 and an
 * empty CommunityAnswerResultBean: no image URL, a null response, a negative code or a network
 * failure. Observers of getResultLiveData should therefore check the code rather than null.
 */
package com.yy.evnelor.community.doubt.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.community.doubt.model.CommunityAnswerResultBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.model.community.CommunityUploadBean

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * @desc 上传答题结果
 * @see [CommunityAnswerResultBean]
 */
class CommunityUploadAnswerViewModel : ViewModel() {

    /**
     * 上传答题结果
     */
    val resultLiveData = MutableLiveData<KoBean<CommunityAnswerResultBean>>()

    /**
     * 上传答题结果的LiveData
     */
    val getResultLiveData: LiveData<KoBean<CommunityAnswerResultBean>>
        get() = resultLiveData

    /**
     * 上传答案答疑
     *
     * @param uploadBean 照片答疑数据
     * @param imgPath 图片地址
     */
    fun uploadAnswer(uploadBean: CommunityUploadBean, imgPath: String?) {
        // The logId is stamped before the coroutine starts, so it is set even when the image
        // upload fails. Calling realUploadAnswer directly skips this step.
        uploadBean.logId = MicrosClock.instance.currentMicros()
        // The image upload runs inside this coroutine off the main thread, so every result is
        // delivered with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (imgPath == null) {
                realUploadAnswer(uploadBean)
            } else {
                val url = UploadImageUtil.uploadAndGetUrl(RuntimeContext.activity, File(imgPath), System.currentTimeMillis().toString())
                if (url == null) {
                    // A null URL means the image upload failed, and the answer request is never
                    // sent.
                    resultLiveData.postValue(KoBean("", -1, "", CommunityAnswerResultBean()))
                } else {
                    uploadBean.answerUrl = url
                    realUploadAnswer(uploadBean)
                }
            }
        }
    }

    /**
     * 上传答案答疑
     *
     * @param uploadBean 照片答疑数据
     */
    fun realUploadAnswer(uploadBean: CommunityUploadBean) {
        val url = ApiEndpoints.instance.getAnswerQuesUrl()
        val json = Gson().toJson(uploadBean)
        KoHttp.postKoBean(url, json, CommunityAnswerResultBean::class.java, object : ICallBack<KoBean<CommunityAnswerResultBean>> {
            override fun onSuccess(bean: KoBean<CommunityAnswerResultBean>?) {
                if (bean == null) {
                    resultLiveData.postValue(KoBean("", -1, "", CommunityAnswerResultBean()))
                } else {
                    // Only negative codes are treated as failure. For example, code -2 reaches
                    // observers as -1 with an empty result, while code 0 is forwarded unchanged.
                    if (bean.code < 0) {
                        resultLiveData.postValue(KoBean("", -1, "", CommunityAnswerResultBean()))
                    } else {
                        resultLiveData.postValue(bean)
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                // Only the message is logged, and it may be null. The Throwable itself is then
                // replaced by the generic -1 placeholder.
                Logger.log("community_fragment") { e?.message }
                resultLiveData.postValue(KoBean("", -1, "", CommunityAnswerResultBean()))
            }
        })
    }

}
