/*
 * Measures the time from markStart to the first reportStartup and reports it once, rounded up into
 * 500 ms buckets. The metric id is chosen by login state.
 */
package app.startup

import android.os.SystemClock
import sdk.common.util.metrics.MetricsReporter
import app.login.LoginUidStore

object StartupTimer {
    private var startTimeMillis: Long = 0
    private var started = false

    fun markStart() {
        startTimeMillis = SystemClock.uptimeMillis()
    }

    fun reportStartup() {
        if (started) return
        started = true

        val elapsedMs = SystemClock.uptimeMillis() - startTimeMillis
        // For example, 1234 ms gives (2 + 1) * 500 = 1500, and exactly 1000 ms also gives 1500.
        val bucketLabel = ((elapsedMs / 500) + 1) * 500 // 按 500ms 分桶（最小 500）

        val isLoggedIn = LoginUidStore.getLastUid() != 0L
        val metricId = if (isLoggedIn) 100L else 200L

        MetricsReporter.report(
            50388,
            "app_init",
            metricId,
            bucketLabel.toString()
        )
    }
}
