/*
 * Publishes a post, optionally after uploading one image, and reports the outcome through
 * submitResult. submit builds the JSON body synchronously. On an IO coroutine it then either posts
 * the body at once, or uploads the image, adds the returned URL as picUrl and posts. realSubmit
 * sends the body through KoHttp and forwards the server's KoBean. Every local failure path instead
 * posts the same fixed KoBean built with -1 and a PostSendResultBean of 0L.
 */
package com.yy.evnelor.community.friends.list.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.community.friends.list.model.PostSendResultBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.io.File

class FriendsSubmitViewModel : ViewModel() {
    private
    val mutableSubmitResult = MutableLiveData<KoBean<PostSendResultBean>>()

    val submitResult: LiveData<KoBean<PostSendResultBean>> = mutableSubmitResult

    /**
     * Width and height are sent as given even when imgPath is null or empty, so text-only posts
     * carry whatever values the caller passes.
     */
    fun submit(content: String, imgPath: String?, picWidth: Int, picHeight: Int) {
        val params = JSONObject()
        params.put("logId", MicrosClock.instance.currentMicros())
        params.put("content", content)
        params.put("picHeight", picHeight)
        params.put("picWidth", picWidth)

        // viewModelScope cancels this work when the ViewModel is cleared. Results arrive off the
        // main thread, which is why every update uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            if (imgPath.isNullOrEmpty()) {
                realSubmit(params)
            } else {
                // 上传图片
                // 获取图片url
                val uploadUrl = UploadImageUtil.uploadAndGetUrl(
                        RuntimeContext.activity,
                        File(imgPath),
                        System.currentTimeMillis().toString()
                )

                // A null URL means the upload gave nothing back. The post is then never sent, and
                // only the failure KoBean reaches observers.
                if (null == uploadUrl) {
                    // 上传失败
                    mutableSubmitResult.postValue(KoBean("", -1, "", PostSendResultBean(0L)))
                } else {
                    // picUrl is added only on this path, so posts without an image omit the field
                    // entirely.
                    params.put("picUrl", uploadUrl)
                    realSubmit(params)
                }
            }
        }
    }

    private fun realSubmit(jsonObject: JSONObject) {
        // 真正提交
        KoHttp.postKoBean(ApiEndpoints.instance.getPublishConentUrl(),
                jsonObject,
                PostSendResultBean::class.java,
                object :
                        ICallBack<KoBean<PostSendResultBean>> {
                    override fun onSuccess(result: KoBean<PostSendResultBean>?) {
                        // A null result is folded into the failure value. A non-null result is
                        // forwarded whatever its code, so observers must check the code
                        // themselves.
                        if (null == result) {
                            mutableSubmitResult.postValue(KoBean("", -1, "", PostSendResultBean(0L)))
                        } else {
                            mutableSubmitResult.postValue(result)
                        }
                    }

                    override fun onFailure(t: Throwable?) {
                        Logger.error("SendPostFragment") { t?.message }
                        mutableSubmitResult.postValue(KoBean("", -1, "", PostSendResultBean(0L)))
                    }
                })
    }


}
