/*
 * Builds a profile-update request from a ProfileEntity and posts it, reporting the outcome only
 * through saveCallBackData rather than a return value. checkParamsAndSave fills a JSON body with a
 * logId and a nested userInfo object. If there is a local avatar, it uploads the image on the IO
 * dispatcher first. It then hands the body to saveData, which posts it with KoHttp and maps the
 * callback into a SavePersonResult. Because the value is set directly, callers must run on the
 * main thread.
 */
package com.yy.evnelor.personinfo.model

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.report.model.SavePersonResult
import app.evnelor.text.util.log.Logger
import com.evnelor.camera.oss.UploadImageUtil
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.my.model.ProfileEntity
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class PersonInfoRepository {

    /**
     * One LiveData shared by every save; each save overwrites the previous value.
     */
    val saveCallBackData: MutableLiveData<SavePersonResult> by lazy { MutableLiveData<SavePersonResult>() }

    /**
     * Mutates personInfo.grade as a side effect; the upload-failure path sets the LiveData from
     * the caller's coroutine context.
     */
    suspend fun checkParamsAndSave(personInfo: ProfileEntity) {
        val json = JSONObject()
        // Microsecond timestamp, fresh for each request.
        json.put("logId", MicrosClock.instance.currentMicros())
        val userInfoJson = JSONObject()
        // Empty optional fields are left out of userInfo rather than sent empty.
        if (!personInfo.nickName.isNullOrEmpty()) {
            userInfoJson.put("nickName", personInfo.nickName)
        }
        // Grades outside 6..12 are replaced by 10
        if (personInfo.grade !in 6..12) {
            Logger.log(TAG) { "upload person info grade = ${personInfo.grade}" }
            // The caller's entity is changed too, e.g. a grade of 5 becomes 10 both here and in
            // the JSON.
            personInfo.grade = 10
        }
        userInfoJson.put("grade", personInfo.grade)
        // The uid comes from the login store, not from the entity.
        userInfoJson.put("uid", LoginUidStore.getLastUid())
        // A gender of -1 means unset and sends no key.
        if (personInfo.gender != -1) {
            userInfoJson.put("gender", personInfo.gender)
        }
        if (!personInfo.introduce.isNullOrEmpty()) {
            userInfoJson.put("introduce", personInfo.introduce)
        }
        // A local path takes priority over an existing avatarUrl.
        if (!personInfo.localPath.isNullOrEmpty()) {
            // Upload the local avatar first, then save with the returned url
            coroutineScope {
                // The upload runs off the main thread while this coroutine suspends on await.
                val syncUpload = async(Dispatchers.IO) {
                    UploadImageUtil.uploadAndGetUrl(
                        RuntimeContext.activity,
                        File(personInfo.localPath),
                        System.currentTimeMillis().toString()
                    )
                }
                val url = syncUpload.await()
                // A null url reports an all-false result with an empty message, and no request is
                // sent.
                if (url == null) {
                    saveCallBackData.value = SavePersonResult(false, false, "")
                } else {
                    // The url is percent-encoded, e.g. ':' becomes "%3A".
                    userInfoJson.put("avatarUrl", URLEncoder.encode(url, "utf-8"))
                    json.put("userInfo", userInfoJson)
                    saveData(json)
                }
            }
        } else if (!personInfo.avatarUrl.isNullOrEmpty()) {
            userInfoJson.put("avatarUrl", URLEncoder.encode(personInfo.avatarUrl, "utf-8"))
            json.put("userInfo", userInfoJson)
            saveData(json)
        } else {
            // With neither avatar source, userInfo has no avatarUrl key.
            json.put("userInfo", userInfoJson)
            saveData(json)
        }
    }

    private fun saveData(json: JSONObject) {
        Logger.log(TAG) { "savePersonInfo json = $json url = ${ApiEndpoints.instance.getUpdateUserInfoUrl()}" }
        KoHttp.postBaseBean(
            ApiEndpoints.instance.getUpdateUserInfoUrl(),
            json,
            object : ICallBack<BaseBean> {
                override fun onSuccess(response: BaseBean?) {
                    Logger.log(TAG) { "savePersonInfo onResponse = $response" }
                    // A null body is the only case whose first flag is true.
                    if (response == null) {
                        saveCallBackData.value = SavePersonResult(true, false, "")
                        return
                    }
                    // Only code 0 sets the second flag true; every other code reports both flags
                    // false with the server message.
                    when (response.code) {
                        0 -> {
                            saveCallBackData.value = SavePersonResult(false, true, response.msg)
                        }
                        7 -> {
                            saveCallBackData.value = SavePersonResult(false, false, response.msg)
                        }
                        else -> {
                            saveCallBackData.value = SavePersonResult(false, false, response.msg)
                        }
                    }
                }

                // Network failure reports the same all-false, empty-message result as a failed
                // upload.
                override fun onFailure(e: Throwable?) {
                    Logger.log(TAG) { "savePersonInfo onError" }
                    saveCallBackData.value = SavePersonResult(false, false, "")
                }
            })
    }


    companion object {
        private val TAG: String = "ProfileInfoRepository"
    }
}
