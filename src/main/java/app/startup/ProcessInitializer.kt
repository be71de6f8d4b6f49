/*
 * Records process-wide startup facts in RuntimeContext and works out the current process name.
 * initApp writes fixed values for debug, login, channel, version and launch time, and stamps the
 * uptime. It then resolves the process name and marks the context ready only in the process whose
 * name equals the package id.
 */
package app.startup

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.os.SystemClock
import app.evnelor.text.RuntimeContext
import java.io.BufferedReader
import java.io.FileReader

object ProcessInitializer {
    fun initApp(target: Application) {
        RuntimeContext.isDebug = false
        RuntimeContext.appContext = target
        RuntimeContext.packageId = target.getPackageName()

        RuntimeContext.setupUptime = SystemClock.uptimeMillis()

        RuntimeContext.isLoggedIn = false

        RuntimeContext.channel = "google"

        RuntimeContext.appVersion = "2.6.1"

        RuntimeContext.launchTime = 1416
        // The name is stored in processName, which getCurrentProcessName reads back as a cache, so
        // later calls skip the file read.
        val processName = getCurrentProcessName(target)


        RuntimeContext.processName = processName
        // In any process whose name differs from the package id, isReady is not changed here.
        if (RuntimeContext.packageId.equals(processName)) {
            RuntimeContext.isReady = true
        }
    }

    /**
     * Tries the cached name first, then /proc/<pid>/cmdline, then the ActivityManager process
     * list. It returns null only when all three fail.
     */
    fun getCurrentProcessName(context: Context): String? {
        val cacheProcessName = RuntimeContext.processName
        if (!cacheProcessName.isNullOrEmpty()) {
            return RuntimeContext.processName
        }

        try {
            val pid = Process.myPid()
            val reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            val cmdline = reader.use { it.readLine() }
            // Trimming characters up to space strips the NUL padding that cmdline carries. An
            // empty file gives null here, and the resulting exception also falls through to the
            // ActivityManager lookup.
            return cmdline.trim { it <= ' ' }
        } catch (ex: Exception) {
            val pid = Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses
            if (processes != null) {
                for (process in processes) {
                    if (process.pid == pid) {
                        return process.processName
                    }
                }
            }
            return null
        }
    }

}
