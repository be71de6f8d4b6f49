/*
 * Events a player reports back to its caller: timeline and position changes, readiness, end,
 * errors, video size, first-frame and buffering times.
 */
package com.solbevio.player

interface ILitePlayerCallBack {
    fun onTimelineChanged()
    fun onPositionDiscontinuity()
    fun onStateEnd()
    fun onStateReady(playWhenReady: Boolean)
    fun onError()
    fun onSizeChange(width: Int, height: Int)
    fun onFirstFrame(time: Long)
    fun onBufferShow(bufferTime: Long)
}
