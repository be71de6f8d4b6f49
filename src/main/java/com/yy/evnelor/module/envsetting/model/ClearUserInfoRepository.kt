/*
 * Builds a JSON body from a microsecond log id, the last logged-in uid and the device hdid, and
 * posts it to the clear-user-info endpoint through KoHttp. On a success callback it terminates the
 * process with status 0; on failure it only logs, and the app keeps running.
 */
package com.yy.evnelor.module.envsetting.model

import com.yy.evnelor.component.http.BaseBean
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.http.KoHttp
import com.yy.evnelor.manager.EvneLorManager
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import app.login.LoginUidStore
import org.json.JSONObject
import kotlin.system.exitProcess

object ClearUserInfoRepository {

    private const val TAG = "ClearUserInfoRepository"

    // Asks the server to clear this user's data, then exits the app once it succeeds
    fun request() {
        val systemUrl = ApiEndpoints.instance.clearUserInfoUrl
        val json = JSONObject()
        json.put("logId", MicrosClock.instance.currentMicros())

        json.put("uid", LoginUidStore.getLastUid())
        json.put("hdid", EvneLorManager.hdid)

        KoHttp.postBaseBean(
            systemUrl,
            json,
            object : ICallBack<BaseBean?> {
                override fun onSuccess(response: BaseBean?) {
                    Logger.info(TAG) { "clear onResponse = $response" }

                    // exitProcess(0) stops the whole process, so any code that would run after
                    // this callback never runs.
                    exitProcess(0)
                }

                override fun onFailure(e: Throwable?) {
                    Logger.info(TAG) { "clear onError" }
                }
            }
        )
    }
}
