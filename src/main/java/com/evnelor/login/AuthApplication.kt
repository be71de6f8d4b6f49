/*
 * Configures the service and auth components obtained from ServiceLocator with the app id and
 * anti-business name, then sets a default hdid header on the service config. initServices is the
 * entry point: it applies both configs synchronously and finishes by calling initOnWorkThread,
 * whose header setup runs later on a coroutine.
 */
package com.evnelor.login

import evnelor.config.AppInfo2
import com.yy.evnelor.manager.EvneLorManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.base.service.core.ServiceLocator
import tv.athena.auth.api.IAuthService
import tv.athena.klog.api.KLog
import tv.athena.service.api.ISvcService

class AuthApplication {

    private val logTag = "AuthApplication"
    companion object {
        /**
         * Read from AppInfo2 once, when the companion is first touched; since it is a var, a new
         * value must be assigned before initServices to take effect.
         */
        var appId: Long = AppInfo2.appId.toLong()
        var antiBizName: String = "YOUR_ANTI_BIZ_NAME"
    }

    fun initOnWorkThread() {
        // GlobalScope is not tied to any lifecycle, and the header is applied asynchronously, so
        // requests sent before this block runs may lack hdid.
        GlobalScope.launch {
            var headers = mutableMapOf<String, String>()
            headers["hdid"] = EvneLorManager.hdid
            // Each safe call stops quietly if the service or its config is unavailable.
            ServiceLocator.getService(ISvcService::class.java)?.config()?.setDefaultHeaders(headers)?.apply()
        }
    }

    fun initServices() {
        KLog.d(logTag, "onCreate()->   : onCreate")

        ServiceLocator.getService(ISvcService::class.java)?.config()?.setAppId(appId)?.apply()

        ServiceLocator.getService(IAuthService::class.java)?.config()?.setAppId(appId.toString())
            ?.setAntiBizName(antiBizName)?.differEnv(false)?.apply()
        initOnWorkThread()
    }
}
