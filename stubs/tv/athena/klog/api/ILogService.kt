// Stand-in for the athena SDK's log file service.
package tv.athena.klog.api

import java.io.File

interface ILogService {
    fun config(): ILogConfig?
    fun flush()
    fun fileLogList(): Array<File>
}

interface ILogConfig {
    fun logPath(path: String): ILogConfig?
    fun logLevel(level: Int): ILogConfig?
    fun logCacheMaxSiz(bytes: Long): ILogConfig?
    fun singleLogMaxSize(bytes: Int): ILogConfig?
    fun processTag(tag: String): ILogConfig?
    fun publicKey(key: String): ILogConfig?
    fun apply()
}
