// Stand-in for the athena SDK's service channel: holds the app id and the default headers its requests carry.
package tv.athena.service.api

interface ISvcService {
    fun config(): ISvcConfig?
}

interface ISvcConfig {
    fun setAppId(appId: Long): ISvcConfig?
    fun setDefaultHeaders(headers: Map<String, String>): ISvcConfig?
    fun apply()
}
