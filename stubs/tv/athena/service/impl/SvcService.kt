// Stand-in for the athena SDK's service channel: the long connection is not rebuilt; the applied settings are kept for whoever sends requests.
package tv.athena.service.impl

import tv.athena.service.api.ISvcConfig
import tv.athena.service.api.ISvcService

object SvcService : ISvcService {
    @Volatile var appId: Long = 0
        private set
    @Volatile var defaultHeaders: Map<String, String> = emptyMap()
        private set

    private class Config : ISvcConfig {
        private var appId: Long? = null
        private var headers: Map<String, String>? = null

        override fun setAppId(appId: Long) = apply { this.appId = appId }
        override fun setDefaultHeaders(headers: Map<String, String>) = apply { this.headers = headers.toMap() }

        override fun apply() {
            appId?.let { SvcService.appId = it }
            headers?.let { SvcService.defaultHeaders = SvcService.defaultHeaders + it }
        }
    }

    override fun config(): ISvcConfig = Config()
}
