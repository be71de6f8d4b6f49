package com.yy.evnelor.helper.feedback

import android.content.Context
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.utils.ToastUtils
import java.io.File

/**
 * Collects the log files sent with a feedback report.
 */
class CollectLogFiles {

    interface UploadListener {
        /** The logs are packed and the upload is about to start. */
        fun gotoSubmitWindow()
    }

    interface ExUploadListener : UploadListener {
        fun onSuccess()

        /** type: 1 packing failed, 2 upload failed, 3 nothing to pack. */
        fun onFailure(type: Int)
    }

    /**
     * Crash dumps and traces are packed on their own before the other logs.
     */
    fun isSpecialLogFile(name: String): Boolean {
        val lower = name.lowercase()
        return lower.endsWith(".dmp") || lower.endsWith(".trace") || lower.startsWith("crash_")
    }

    companion object {
        private const val TAG = "CollectLogFiles"

        @JvmStatic
        fun showToast(collector: CollectLogFiles?, context: Context?, message: String, length: Int) {
            ToastUtils.showToast(context, message, length)
        }

        /**
         * Deletes the archive left from packing, if any.
         */
        @JvmStatic
        fun cleanUp(archiveFile: File?) {
            if (archiveFile != null && archiveFile.exists() && !archiveFile.delete()) {
                Logger.info(TAG) { "cleanUp: could not delete ${archiveFile.path}" }
            }
        }
    }
}
