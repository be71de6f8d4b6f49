package com.yy.evnelor.base.init

import android.Manifest
import android.content.Context
import android.util.Log
import app.evnelor.text.RuntimeContext
import app.evnelor.text.logging.setup.LogConfig
import app.evnelor.text.util.log.Logger
import app.util2.ExternalStorageHelper
import app.util2.PermissionUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import evnelor.common.core.util.coroutine.CoroutineDispatchers
import log.sdk.config.AppContext
import tv.athena.klog.api.LogLevel
import java.io.File

class LogInit {

    companion object {
        fun init(context: Context) {
            Log.i("LogInitHelper", "init log...")
            // RuntimeContext must already hold packageId and versionName, or the !! throws before
            // any logging is set up.
            AppContext.setContext(context).bundleId(RuntimeContext.packageId!!).appVersion(
                RuntimeContext.versionName!!).setLogEnable(
                RuntimeContext.isDebug).inRelease(
                RuntimeContext.isReady)
            Log.i("LogInitHelper", "init on Main Process")
            val loggerOptions = Logger.Options()
            loggerOptions.level = if (RuntimeContext.isInternalOrDebug()) LogLevel.LEVEL_VERBOSE else LogLevel.LEVEL_INFO
            // Logs go to external storage only when both permissions are granted, otherwise to the app cache
            val defaultLogPath: String = if (PermissionUtils.hasPermission(context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionUtils.hasPermission(context,
                    Manifest.permission.READ_PHONE_STATE)) {
                val logAbsPath = ExternalStorageHelper.getInstance().ensureDir(false, "logs").absolutePath
                // The copy runs in the background, so Logger.init may start writing before older
                // cache logs arrive.
                copyFromInternalCache(context, logAbsPath)
                logAbsPath
            } else {
                // Without both permissions, logs stay in cacheDir, where a later launch with
                // permissions can copy them out.
                context.cacheDir.absolutePath
            }
            Log.i("LogInitHelper", "init log path on:$defaultLogPath")
            Logger.init(defaultLogPath, LogConfig(loggerOptions, defaultLogPath))
        }

        // Moves logs kept in the internal cache into the external log directory
        fun copyFromInternalCache(context: Context, logAbsPath: String) {
            val sourceDir = File(context.cacheDir, "klogs")
            // No klogs dir means there is nothing to move, so no coroutine is started.
            if (!sourceDir.exists()) {
                Log.i("LogInitHelper", "[copyFromInternalCache] source dir NOT exists ")
                return
            }
            GlobalScope.async(CoroutineDispatchers.io) {
                val toDir = File(logAbsPath, "klogs")
                // copyRecursively overwrites any same-named file already in toDir with the cache copy.
                val result = sourceDir.copyRecursively(toDir, overwrite = true)
                Log.i("LogInitHelper",
                    "[copyFromInternalCache],*From*:${sourceDir.absolutePath} *To*:${toDir.absolutePath},result:$result")
                // The cache copy is deleted only after a copy that did not throw.
                var clearResult: Boolean = sourceDir.deleteRecursively()
                Log.i("LogInitHelper", "[copyFromInternalCache],delete cache:$clearResult")
            }
        }


    }

}
