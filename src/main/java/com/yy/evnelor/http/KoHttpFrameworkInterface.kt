/*
 * Process-wide hook through which the HTTP layer reports timing metrics; init stores the host's
 * InterfaceAPI, and until then every report is dropped because calls go through the nullable api.
 */
package com.yy.evnelor.http

import evnelor.config.ApiEndpoints

object KoHttpFrameworkInterface {

    @JvmStatic var api:InterfaceAPI? = null


    interface InterfaceAPI {

        fun reportWellatoMetrics(name: String, costTime:Long, result: String)

        fun getConfigBoolean(key: String, default: Boolean): Boolean
    }


    fun init(api: InterfaceAPI) {
        this.api = api
    }

    fun reportSuccess(url:String, costTime:Long) {
        // Metric names are the URL prefixed with kohttp_, so each distinct URL gets its own
        // metric.
        val nameUrl = "kohttp_" + url
        api?.reportWellatoMetrics(nameUrl, costTime, "SUCCESS")
    }

    fun reportFailure(url: String, costTime: Long, reason: String) {
        val nameUrl = "kohttp_" + url
        // A failure result is FAIL_ plus the reason, for example FAIL_No_Result.
        val nameResult = "FAIL_" + reason
        api?.reportWellatoMetrics(nameUrl, costTime, nameResult)
    }

    fun getUserAgent(): String {
        return ApiEndpoints.instance.gatewayHost
    }

}
