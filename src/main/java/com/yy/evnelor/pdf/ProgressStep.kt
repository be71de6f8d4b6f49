/*
 * Simulates a PDF-generation percentage on a Handler. The runnable bumps the counter, reports it
 * to the listener and reschedules itself every second. When it reaches 100, it resets the counter,
 * stops and calls onFinish. Reaching 100 happens only once state is DONE. The companion functions
 * expose reset, one step and the handler to callers.
 */
package com.yy.evnelor.pdf

import android.os.Handler

/**
 * pdf 生成进度, 使用 handler 定时递增进度
 * 未完成时进度最多到 99, 完成后为 100
 */
class ProgressStep(val listener: OnProgressListener) {

    /**
     * Created on first use, so it binds to the Looper of whichever thread first touches it.
     */
    private val handler by lazy { Handler() }

    private var progress = 0

    var state = State.NONE
        private set

    private val runnable = object : Runnable {
        override fun run() {
            val current = incrementProgress()
            listener.onProgress(current)
            if (current >= 100) {
                cancel()
                listener.onFinish()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    // 重置进度并停止定时更新
    private fun cancel() {
        progress = 0
        handler.removeCallbacks(runnable)
    }

    /**
     * Example: at 98 one call gives 99, and later calls stay at 99 until state is DONE, when the
     * result jumps to 100.
     */
    private fun incrementProgress(): Int {
        if (state != State.DONE) {
            if (progress < 99) {
                progress++
            } else {
                progress = 99
            }
        } else {
            progress = 100
        }
        return progress
    }

    interface OnProgressListener {
        fun onFinish()

        fun onProgress(progress: Int)
    }

    enum class State {
        NONE,
        START,
        DONE
    }

    companion object {
        fun resetOf(step: ProgressStep) = step.cancel()

        fun incrementProgressOf(step: ProgressStep): Int = step.incrementProgress()

        fun getHandlerOf(step: ProgressStep): Handler = step.handler
    }
}
