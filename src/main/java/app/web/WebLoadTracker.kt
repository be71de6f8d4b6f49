/*
 * Times one web page load from setUrl and reports elapsed uptime milliseconds as a success, cancel
 * or error metric with the page's encoded path. setUrl must run first; success or error mark the
 * load finished, so a later cancel reports nothing.
 */
package app.web

import android.net.Uri
import android.os.SystemClock
import sdk.common.util.metrics.MetricsReporter as StatReporter

/**
 * 页面加载时长监听
 */
internal class WebLoadTracker {
    private var loadUri: Uri? = null
    private var startTimeMillis = 0L
    private var finished = false

    fun setUrl(url: String?) {
        // When parsing throws, loadUri becomes null and no report is sent.
        loadUri = try {
            Uri.parse(url ?: "")
        } catch (e: Exception) {
            null
        }
        startTimeMillis = SystemClock.uptimeMillis()
    }

    fun reportSuccess() {
        finished = true
        loadUri?.run {
            StatReporter.report(50388, "web_load_success", SystemClock.uptimeMillis() - startTimeMillis, encodedPath)
        }
    }

    fun reportCancel() {
        if (finished) {
            return
        }

        loadUri?.run {
            StatReporter.report(50388, "web_load_cancel", SystemClock.uptimeMillis() - startTimeMillis, encodedPath)
        }
    }

    fun reportError(errCode: Int, description: String, failingUrl: String) {
        finished = true
        try {
            loadUri?.run {
                val consume = SystemClock.uptimeMillis() - startTimeMillis
                val errUrl = Uri.parse(failingUrl).encodedPath
                // Label joins failing path, page path, code and text, e.g. "/a_/p_-2_timeout".
                StatReporter.report(50388, "web_load_error", consume, "${errUrl}_${encodedPath}_${errCode}_$description")
            }
        } catch (e: Exception) {
        }
    }
}
