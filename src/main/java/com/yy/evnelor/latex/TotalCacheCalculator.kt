/*
 * Chooses an LRU entry count from device RAM. Larger devices start higher, the count drops as more
 * memory is in use, and any exception falls back to 40.
 */
package com.yy.evnelor.latex

import android.app.ActivityManager
import android.content.Context

object TotalCacheCalculator {
    fun calcMaxCacheSize(): Int {
        return try {
            val context: Context = LaTeXtParserInitializer.imageHandler.getContext()
            val memoryInfo = ActivityManager.MemoryInfo()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.getMemoryInfo(memoryInfo)

            val totalMemory = memoryInfo.totalMem
            val availableMemory = memoryInfo.availMem

            val usedMemoryRatio = (totalMemory - availableMemory).toDouble() / totalMemory

            // The used ratio lies between 0 and 1, so the results range over 60–90, 35–50 and
            // 15–20. For example, 6 GiB total with 3 GiB free gives a ratio of 0.5 and 90 - 15 =
            // 75; exactly 2 GiB at the same ratio falls to the else branch and gives 20 - 2 = 18.
            when {
                totalMemory > gigabytesToBytes(4) -> 90 - (usedMemoryRatio * 30).toInt()
                totalMemory > gigabytesToBytes(2) -> 50 - (usedMemoryRatio * 15).toInt()
                else -> 20 - (usedMemoryRatio * 5).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            40
        }.also {
            LaTeXtParserInitializer.imageHandler.KLog("TotalCacheCalculator") { "LRU cnt = $it" }
        }
    }

    fun gigabytesToBytes(gigabytes: Long): Long {
        return gigabytes * 1024 * 1024 * 1024
    }
}
