// Stand-in for the athena SDK's sign-in service: the sign-in server is not rebuilt; the applied settings are kept.
package tv.athena.auth.impl

import tv.athena.auth.api.IAuthConfig
import tv.athena.auth.api.IAuthService

object AuthService : IAuthService {
    @Volatile var appId: String = ""
        private set
    @Volatile var antiBizName: String = ""
        private set
    @Volatile var differEnv: Boolean = false
        private set

    private class Config : IAuthConfig {
        private var appId: String? = null
        private var antiBizName: String? = null
        private var differEnv: Boolean? = null

        override fun setAppId(appId: String) = apply { this.appId = appId }
        override fun setAntiBizName(name: String) = apply { antiBizName = name }
        override fun differEnv(differ: Boolean) = apply { differEnv = differ }

        override fun apply() {
            appId?.let { AuthService.appId = it }
            antiBizName?.let { AuthService.antiBizName = it }
            differEnv?.let { AuthService.differEnv = it }
        }
    }

    override fun config(): IAuthConfig = Config()
}
