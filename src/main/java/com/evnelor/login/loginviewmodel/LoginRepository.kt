/*
 * Posts the user's registration info and publishes the server's answer through two LiveData
 * holders. registerUser builds a JSON body from the last uid, the device hdid and the optional
 * account's avatar and name, posts it through KoHttp, then maps the response code onto both
 * holders and reports the request duration. registerStatusLiveData is set on every outcome, while
 * isRegisterLiveData only changes for recognised codes.
 */
package com.evnelor.login.loginviewmodel

import androidx.lifecycle.MutableLiveData
import app.login.LoginUidStore
import app.login.model.RegisterStatus
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import java.net.URLEncoder
import org.json.JSONObject
import tv.athena.auth.api.Account

class LoginRepository {

    /**
     * Derived from the response code: 0 and 7 give 1, 3 gives 0, 5 gives -1; other codes and
     * failed requests leave the previous value.
     */
    val isRegisterLiveData by lazy {
        MutableLiveData<Int?>()
    }

    /**
     * Only code 7 carries the server message, e.g. code 7 with msg "x" gives RegisterStatus(7,
     * "x"); unknown codes, a null response and failures give -1.
     */
    val registerStatusLiveData by lazy {
        MutableLiveData<RegisterStatus?>()
    }

    companion object {
        val TAG: String = "LoginRepository"
    }

    /**
     * 注册用户信息，知道返回属于那个状态为止
     */
    fun registerUser(account: Account?) {
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())
        val userInfo = JSONObject()
        userInfo.put("uid", LoginUidStore.getLastUid())
        userInfo.put("hdid", EvneLorManager.hdid)
        userInfo.put(
            "avatarUrl",
            URLEncoder.encode(account?.headUrl?.toString() ?: "", "utf-8")
        )
        userInfo.put("nickName", account?.name ?: "")
        json.put("userInfo", userInfo)
        Logger.log(TAG) { "regisiuser json = $json url = {${ApiEndpoints.instance.getRegistUserInfoUrl()}}" }

        // Taken before posting so both callbacks can report elapsed milliseconds under the same
        // event.
        val startTime = System.currentTimeMillis()
        KoHttp.postBaseBean(ApiEndpoints.instance.getRegistUserInfoUrl(),
            json,
            object : ICallBack<BaseBean?> {
                override fun onSuccess(response: BaseBean?) {
                    Logger.log(TAG) {
                        "regisiuser response json = $response url = {${ApiEndpoints.instance.getRegistUserInfoUrl()}}"
                    }
                    val time = System.currentTimeMillis() - startTime
                    reportRegisterDuration(time)
                    when (response?.code) {
                        0 -> {
                            // These are LiveData setValue calls, which are only allowed on the
                            // main thread, so the callback has to arrive there.
                            isRegisterLiveData.value = 1
                            registerStatusLiveData.value = RegisterStatus(0, "")
                        }
                        3 -> {
                            isRegisterLiveData.value = 0
                            registerStatusLiveData.value = RegisterStatus(3, "")
                        }
                        5 -> {
                            isRegisterLiveData.value = -1
                            registerStatusLiveData.value = RegisterStatus(5, "")
                        }
                        7 -> {
                            isRegisterLiveData.value = 1
                            registerStatusLiveData.value = RegisterStatus(7, response?.msg ?: "")
                        }
                        else -> {
                            Logger.log(TAG) {
                                "regisiuser onError json = $json response = ${ApiEndpoints.instance.getUserInfoUrl()} response = $response"
                            }
                            registerStatusLiveData.value = RegisterStatus(-1, "")
                        }
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    Logger.log(TAG) {
                        "regisiuser onError json = $throwable url = {${ApiEndpoints.instance.getRegistUserInfoUrl()}}"
                    }
                    // Unlike onSuccess, the duration is reported after the status is published
                    // here.
                    registerStatusLiveData.value = RegisterStatus(-1, "")
                    val time = System.currentTimeMillis() - startTime
                    reportRegisterDuration(time)
                }
            })

    }

    /**
     * Sends event 10013 with label 0001 and the duration as key1, e.g. a 350 ms request puts
     * "350".
     */
    private fun reportRegisterDuration(duration: Long) {
        EventReporter.report(
            EventBuilder.create().eventId("10013")
                .label("0001")
                .put("key1", duration.toString())
        )
    }
}
