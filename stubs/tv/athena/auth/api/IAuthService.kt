// Stand-in for the athena SDK's sign-in service settings.
package tv.athena.auth.api

interface IAuthService {
    fun config(): IAuthConfig?
}

interface IAuthConfig {
    fun setAppId(appId: String): IAuthConfig?
    fun setAntiBizName(name: String): IAuthConfig?
    /** True when the test environment keeps accounts apart from production. */
    fun differEnv(differ: Boolean): IAuthConfig?
    fun apply()
}
