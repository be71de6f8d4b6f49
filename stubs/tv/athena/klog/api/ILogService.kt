// Stand-in for the athena SDK's log file service.
package tv.athena.klog.api

interface ILogService {
    fun config(): ILogConfig?
    fun flush()
    fun fileLogList(): List<String>
}

interface ILogConfig {
    fun logPath(path: String): ILogConfig?
    fun logLevel(level: Int): ILogConfig?
    fun apply()
}
