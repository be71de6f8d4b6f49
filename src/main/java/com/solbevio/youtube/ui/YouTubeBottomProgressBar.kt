package com.solbevio.youtube.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.SeekBar

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils.TimeUtilities

/**
 * Progress bar that follows the YouTube player's playback.
 */
internal class YouTubeBottomProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs),
    SeekBar.OnSeekBarChangeListener, YouTubePlayerListener {

    // While set, progress updates are ignored until the player reports this second.
    private var seekTarget = -1
    /**
     * While seekTarget is positive, progress stays frozen until the formatted time of the reported
     * second equals that of the target. A match, or a target of 0 or below, clears it.
     */
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (seekTarget > 0) {
            if (TimeUtilities.formatTime(second) != TimeUtilities.formatTime(seekTarget.toFloat())) {
                return
            }
        }
        seekTarget = -1
        // Fractional seconds are truncated: 12.9 shows as 12.
        progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        // Whole seconds. Progress and secondary progress are on this same scale.
        max = duration.toInt()
    }

    /**
     * Show the video's loaded fraction as secondary progress.
     */
    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        // Scales by the current max, which is 0 before the duration arrives or after reset, giving
        // 0. For example, 0.25 of a 200 s video gives 50.
        secondaryProgress = (loadedFraction * max).toInt()
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}
    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlaybackQuality) {}
    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {}
    override fun onReady(youTubePlayer: YouTubePlayer) {}
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {}

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        handleState(state)
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}


    private fun handleState(state: PlayerState) {
        when (state) {
            // UNSTARTED zeroes progress and max, so the next video starts from an empty bar.
            PlayerState.UNSTARTED -> reset()
            else -> {
            }
        }
    }


    fun reset() {
        progress = 0
        max = 0
    }
}
