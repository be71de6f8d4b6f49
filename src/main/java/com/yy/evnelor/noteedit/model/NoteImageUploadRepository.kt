/*
 * Uploads a question note. It compresses first, then builds JSON with a microsecond log id, the
 * last login uid and the question id. It passes realUpload and the note endpoint to the inherited
 * realUploadAliyun. realUpload adds the URL-encoded values of getUrlMap() as imgUrls and posts the
 * JSON. Each response posts one NoteUploadResultInfo to getResultLiveData(). If starting the
 * request throws, any request already created is cancelled.
 */
package com.yy.evnelor.noteedit.model

import android.content.Context

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.noteedit.entity.NoteUploadResultInfo
import com.yy.evnelor.search.book.model.ImageUploadRepository

import app.login.LoginUidStore
import app.evnelor.text.util.log.Logger
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import tv.athena.http.api.IRequest

import java.net.URLEncoder

class NoteImageUploadRepository : ImageUploadRepository() {

    /**
     * This mutates jsonParams in place, and an empty URL map still sends an empty imgUrls array.
     */
    suspend fun realUpload(uploadUrl: String, jsonParams: JSONObject) {
        val jsonArray = JSONArray()
        // Only the map's values are sent, each encoded with URLEncoder, so "a b/c" becomes
        // "a+b%2Fc".
        getUrlMap().values.forEach { url ->
            jsonArray.put(URLEncoder.encode(url, "UTF-8"))
        }
        jsonParams.put("imgUrls", jsonArray)
        // The request is held outside try so the catch block can cancel whatever request was
        // created before the exception.
        var request: IRequest<BaseBean>? = null
        try {
            Logger.log("note") { "笔记上传数据 $jsonParams" }
            request = KoHttp.postBaseBean(uploadUrl, jsonParams.toString(), object : ICallBack<BaseBean> {
                override fun onFailure(e: Throwable?) {
                    // Both callbacks set the upload flag, so it marks that a response arrived, not
                    // that the upload succeeded.
                    setUploadFlag(true)
                    getResultLiveData().postValue(NoteUploadResultInfo(isSuccess = false))
                    Logger.log("note") { "$e" }
                }

                override fun onSuccess(bean: BaseBean?) {
                    setUploadFlag(true)
                    Logger.log("note") { "上传图片url响应 $bean" }
                    // A null bean or any nonzero code, for example 1, is reported as a failure.
                    if (bean?.code == 0) {
                        getResultLiveData().postValue(NoteUploadResultInfo(isSuccess = true))
                    } else {
                        getResultLiveData().postValue(NoteUploadResultInfo(isSuccess = false))
                    }
                }
            })
        } catch (e: Exception) {
            // Cancel the pending request even if the caller's coroutine is being cancelled
            withContext(NonCancellable) {
                Logger.log("note") { "取消网络" }
                request?.cancel()
            }
        }
    }

    suspend fun uploadImageUrl(context: Context, questionId: String) {
        realCompress()
        val jsonParams = JSONObject()
        jsonParams.put("logId", MicrosClock.instance.currentMicros())
        jsonParams.put("uid", LoginUidStore.getLastUid())
        jsonParams.put("questionId", questionId)
        // realUpload is passed as a function reference, so when it is invoked is up to
        // realUploadAliyun.
        realUploadAliyun(
            context,
            this::realUpload,
            ApiEndpoints.instance.createOrUpdateQuestionNoteUrl,
            jsonParams
        )
    }
}
