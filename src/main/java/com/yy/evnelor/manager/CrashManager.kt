/*
 * Sets up crash reporting. The crash service is started with the app name and hdid. A background
 * coroutine then builds an HTML block of process, build, locale, ABI, network and device
 * identifiers and attaches it as extra info. Helpers add activity history records, set the uid and
 * raise test crashes. They also list SDK log paths under a log directory, which depends on the
 * storage permission.
 */
package com.yy.evnelor.manager

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import app.evnelor.text.RuntimeContext
import evnelor.config.AppInfo2
import app.evnelor.text.logging.core.LogManager
import app.evnelor.text.util.log.Logger
import app.evnelor.text.util.network.LoginChecker
import app.util2.PermissionUtils
import com.yy.sdk.crashreport.ActivityHistory
import com.yy.sdk.crashreport.CrashReport
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sdk.base.device.AndroidIdProvider
import sdk.common.util.ProcessNameProvider
import sdk.base.service.core.ServiceLocator
import tv.athena.crash.api.ICrashService
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

object CrashManager {
    private const val TAG = "CrashManager"

    fun initCrashReport() {
        Logger.log(TAG) { "init" }
        val crashService = ServiceLocator.getService(ICrashService::class.java)
        crashService?.start(AppInfo2.appName, EvneLorManager.hdid)
        // Runs on a coroutine, so the extra info is attached after initCrashReport returns.
        GlobalScope.launch {
            val crashInfo = getCrashInfo()
            CrashReport.setExtInfo(crashInfo)
        }
    }

    fun testJavaCrash() {
        Logger.log(TAG) { "testJavaCrash" }
        // Always throws on the calling thread.
        throw RuntimeException("This is a test of Java crash, not a bug.")
    }

    fun testNativeCrash() {
        Logger.log(TAG) { "testNativeCrash" }
        CrashReport.testNativeCrash()
    }

    /**
     * Null records are dropped silently.
     */
    fun addActivityRecord(record: String?) {
        if (null != record) {
            ActivityHistory.INSTANCE.addRecord(record)
        }
    }

    private fun getCrashInfo(): Map<String, String> {
        val context = RuntimeContext.appContext
        var abi = Build.CPU_ABI
        // From API 21 the single ABI is replaced by the full list, formatted like "[arm64-v8a,
        // armeabi-v7a]".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abi = Arrays.toString(Build.SUPPORTED_ABIS)
        }
        var packageInfo: PackageInfo? = null
        // On failure packageInfo stays null, so Version and SvnCode are reported as "-1".
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // HTML text with one field per line, padded with &nbsp;. For example, the locale field is
        // "<br/>Locales", four &nbsp;, "=", four &nbsp;, then a value like "en_US". Hdid gets
        // eight &nbsp; before "=" instead of four.
        val info = StringBuilder()
                .append("<br/>Process").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(ProcessNameProvider.currentProcessName().toString())
                .append("<br/>Branch ").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append("evnelor-android_2.6.1_maint")
                .append("<br/>Version").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(packageInfo?.versionName ?: "-1")
                .append("<br/>SvnCode").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(packageInfo?.versionCode?.toString() ?: "-1")
                .append("<br/>Locales").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(Locale.getDefault().toString())
                .append("<br/>CpuAbi ").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(abi)
                .append("<br/>Network").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(LoginChecker.getNetworkType(context))
                .append("<br/>Hdid ").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + "&nbsp;&nbsp;&nbsp;&nbsp;" + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(EvneLorManager.hdid)
                .append("<br/>AndroidId").append(("&nbsp;&nbsp;&nbsp;&nbsp;") + '=' + "&nbsp;&nbsp;&nbsp;&nbsp;").append(AndroidIdProvider.androidId)
        // The crash report gets one entry, keyed "Info", that holds the whole HTML block.
        return HashMap<String, String>().apply {
            put("Info", info.toString())
        }
    }

    fun setUid(uid: Long) {
        Logger.log(TAG) { "setUid uid=$uid" }
        CrashReport.setUid(uid)
    }

    private fun getLogDir(): String {
        // The shared log directory is used only with write permission for external storage;
        // otherwise the app cache directory is used.
        return if (PermissionUtils.hasPermission(RuntimeContext.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LogManager.instance().logDir
        } else {
            RuntimeContext.appContext.cacheDir.absolutePath
        }
    }

    /**
     * 获取需要上传文件的路径
     */
    fun getUploadFilePaths(): ArrayList<String> {
        // Paths are built as strings without checking the files, uncaught-exception log first. For
        // example, logDir "/d" gives "/d/uncaught_exception.txt" and "/d/sdklog/playercore.txt".
        val logDir = getLogDir()
        val mediaLogFile = "$logDir/sdklog/mediaSdk-trans.txt"
        val playerLogFile = "$logDir/sdklog/playercore.txt"
        val pushLogFile = "$logDir/sdklog/pushsvc_log.txt"
        val uncaughtErrorLogFile = "$logDir/uncaught_exception.txt"
        return arrayListOf<String>().apply {
            addAll(listOf(uncaughtErrorLogFile, mediaLogFile, playerLogFile, pushLogFile).asIterable())
        }
    }
}
