/*
 * Computes a scale factor from the screen width in dp against a 360 dp baseline and logs the
 * display metrics.
 */
package com.yy.evnelor.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import app.evnelor.text.util.log.Logger

object WidthDpRatioUtil {
    fun getDpRatio(context: Context): Float {
        var dpRatio = 1f
        try {
            val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            manager.defaultDisplay.getMetrics(dm)
            val widthDp = dm.widthPixels * 1.0f / dm.density
            Logger.log("WidthDpRatioUtil") {
                "widthDp = $widthDp dm.density = ${dm.density} dm.densityDpi = ${dm.densityDpi}"
            }
            val denominator = 360
            // For example, a 1080 px wide screen at density 3.0 is 360 dp, giving 1.0, and at
            // density 2.0 it gives 1.5.
            dpRatio = widthDp / denominator
        } catch (ex: Exception) {
        }
        // If anything above throws, the default of 1 is returned.
        return dpRatio
    }
}
