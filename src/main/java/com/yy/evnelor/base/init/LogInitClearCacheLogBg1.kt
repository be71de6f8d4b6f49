/*
 * Synchronously deletes the klogs folder in the app cache directory and logs whether deletion
 * succeeded.
 */
package com.yy.evnelor.base.init

import android.content.Context
import android.util.Log
import java.io.File

class LogInitClearCacheLogBg1(val context: Context) {

    fun run(): Unit {
        Log.i("LogInitHelper", "delete cache log:${File(context.cacheDir, "klogs").deleteRecursively()}")
    }


}
