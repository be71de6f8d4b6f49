/*
 * Receives player events: play, pause, buffering, end, seeks, duration, errors and fullscreen
 * changes.
 */
package com.solbevio.youtube

interface IPlayerView {
    fun onPlay()
    fun onGetDuration(duration: Float)
    fun onUserSeek(seconds: Float)
    fun onPause()
    fun onError(msg: String)
    fun onEnd()
    fun onBuffering()
    fun changeLayout(isFullscreen: Boolean)
}
