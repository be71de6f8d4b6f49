// Stand-in for the athena SDK's crash reporting service.
package tv.athena.crash.api

interface ICrashService {
    fun start(processName: String, appVersion: String)
    fun config(): ICrashConfig
}

interface ICrashConfig {
    fun setUserLogList(files: List<String>): ICrashConfig
    fun setCrashCallback(callback: ICrashCallback): ICrashConfig
}
