/*
 * Contract for a playback wrapper around an ExoPlayer Player: callers start playback from one URL
 * or a list, drive transport and speed, and register an ILitePlayerCallBack for events; getStats
 * may return null.
 */
package com.solbevio.player

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.PlaybackStats

interface ILitePlayer {
    fun getPlayer(): Player
    fun play(url: String)
    fun pause()
    fun resume()
    fun stop()
    fun release()
    fun retry()
    fun seek(position: Long)
    fun previous()
    fun next()
    fun addListener(
        listener: ILitePlayerCallBack?
    )

    fun setSpeed(speed: Float)
    fun play(urls: List<String>)

    fun getStats(): PlaybackStats?
}
