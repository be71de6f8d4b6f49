// Stand-in for the athena SDK's crash reporting: writes each uncaught exception, with the uid, extra info, recent screens and user log list, to a report file in the app's files folder (no upload).
package tv.athena.crash.impl

import com.yy.sdk.crashreport.ActivityHistory
import com.yy.sdk.crashreport.CrashReport
import sdk.common.util.AppContext
import tv.athena.crash.api.ICrashCallback
import tv.athena.crash.api.ICrashConfig
import tv.athena.crash.api.ICrashService
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

object CrashService : ICrashService, ICrashConfig {
    @Volatile private var userLogs: List<String> = emptyList()
    @Volatile private var callback: ICrashCallback? = null
    private var started = false
    private var processName = ""
    private var appVersion = ""

    /** Where the reports go: files/crash of the running app. */
    val reportDir: File?
        get() = AppContext.current?.context?.filesDir?.let { File(it, "crash") }

    @Synchronized
    override fun start(processName: String, appVersion: String) {
        this.processName = processName
        this.appVersion = appVersion
        if (started) return
        started = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            runCatching { report(thread, error) }
            previous?.uncaughtException(thread, error)
        }
    }

    override fun config(): ICrashConfig = this

    override fun setUserLogList(files: List<String>) = apply { userLogs = files.toList() }

    override fun setCrashCallback(callback: ICrashCallback) = apply { this.callback = callback }

    private fun report(thread: Thread, error: Throwable) {
        val type = error.javaClass.name
        val stack = StringWriter().also { error.printStackTrace(PrintWriter(it)) }.toString()
        callback?.preCrashCallback(true, thread.name, null, stack)
        callback?.crashCallback(type, true, thread.name, null, stack)
        val dir = reportDir
        if (dir != null && (dir.isDirectory || dir.mkdirs())) {
            File(dir, "crash_${System.currentTimeMillis()}.txt").writeText(buildString {
                append("process=").append(processName).append('\n')
                append("version=").append(appVersion).append('\n')
                append("thread=").append(thread.name).append('\n')
                append("uid=").append(CrashReport.uid).append('\n')
                CrashReport.extInfo.forEach { (k, v) -> append(k).append('=').append(v).append('\n') }
                append("activities=").append(ActivityHistory.INSTANCE.records().joinToString(",")).append('\n')
                append("logs=").append(userLogs.joinToString(",")).append('\n')
                append(stack)
            })
        }
        callback?.afterCrashCallback(type, true, thread.name, null, stack)
    }
}
