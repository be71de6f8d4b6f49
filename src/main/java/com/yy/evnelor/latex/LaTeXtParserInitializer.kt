/*
 * Holds the host-supplied ImageHandler and runs TeXFormula.init in a background coroutine. join
 * blocks the caller until that job completes, and returns at once if initAsync never ran.
 * imageHandler must be assigned before any logging call, or access throws.
 */
package com.yy.evnelor.latex

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.scilab.forge.jlatexmath.core.TeXFormula

object LaTeXtParserInitializer {
    lateinit var imageHandler: ImageHandler

    private var job: Job? = null

    fun initAsync() {
        // A second call replaces job, so join then waits only for the newest launch.
        job = GlobalScope.launch {
            TeXFormula.init()
        }
    }

    fun join() {
        // runBlocking blocks the current thread, including the main thread if called there.
        runBlocking {
            job?.join()
        }
    }

    interface ImageHandler {
        fun getContext(): Context
        fun compressBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap
        fun showImage(context: Context, imageView: ImageView, url: String, dp: Int)
        fun dp2px(dp: Float): Int
        fun getScreenWidth(): Int
        fun KLog(tag: String, msg: () -> Any?)
        fun kLogE(tag: String, throwable: Throwable, msg: () -> Any?)
    }
}
