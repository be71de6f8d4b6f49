/*
 * Crash hooks that get logs ready for upload. Before a crash, the buffered log is flushed so the
 * files are complete. The log files are then sorted with LogFileComparator and the first six paths
 * are taken. The fixed SDK paths from CrashManager are added, and the whole list is handed to the
 * crash service config. The crash and after-crash hooks only log.
 */
package com.yy.evnelor.manager

import app.evnelor.text.util.log.Logger
import java.util.Arrays
import sdk.base.log.file.compare.LogFileComparator
import sdk.base.service.core.ServiceLocator
import tv.athena.crash.api.ICrashCallback
import tv.athena.crash.api.ICrashService
import tv.athena.klog.api.ILogService

class CrashCallbackImpl : ICrashCallback {
    private val tag = "CrashManager"

    override fun preCrashCallback(throwType: Boolean,
                                  threadName: String?,
                                  extInfo: String?,
                                  throwThread: String?) {
        Logger.log(tag) { "preCrashCallback" }
        // 崩溃前先把日志刷新到文件
        ServiceLocator.getService(ILogService::class.java)!!.flush()
        // 设置需要上传的日志: 最新的 6 个日志文件加上其他 SDK 日志
        val logFileList = ServiceLocator.getService(ILogService::class.java)!!.fileLogList()
        // Sorts the array in place; take(6) returns fewer paths when fewer files exist.
        Arrays.sort(logFileList, LogFileComparator())
        val fileList = logFileList.take(6).mapTo(java.util.ArrayList()) { it.absolutePath }
        // These paths are added whether or not the files exist.
        fileList.addAll(CrashManager.getUploadFilePaths())
        ServiceLocator.getService(ICrashService::class.java)!!.config().setUserLogList(fileList)
    }

    override fun crashCallback(crashTypeMsg: String?, throwType: Boolean, threadName: String?, extInfo: String?, throwThread: String?) {
        Logger.log(tag) { "crashCallback" }
    }

    override fun afterCrashCallback(crashTypeMsg: String?, throwType: Boolean, threadName: String?, extInfo: String?, throwThread: String?) {
        Logger.log(tag) { "afterCrashCallback" }
    }

}
