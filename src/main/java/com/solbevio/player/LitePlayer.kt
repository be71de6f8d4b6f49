/*
 * Wraps one ExoPlayer instance behind ILitePlayer. It builds a media source for each URL according
 * to its inferred content type (DASH, SmoothStreaming, HLS or progressive) and prepares the player
 * with either a single source or a concatenation of them. Three listeners attached at construction
 * turn player, video and analytics events into calls on the one registered callback. startTime and
 * bufferStartTime are stamped by play, navigation, retry and buffering, then read and cleared when
 * a first frame renders. release detaches the listeners and drops the player, after which
 * getPlayer builds and wires a new one.
 */
package com.solbevio.player

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStats
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger

class LitePlayer : ILitePlayer {

    /**
     * Nullable so release can drop it. Every use goes through a safe call except getPlayer, which
     * rebuilds it first.
     */
    private var exoPlayer: SimpleExoPlayer? = null
    /**
     * Only one callback is held; addListener replaces it, and passing null stops event delivery.
     */
    private var callBack: ILitePlayerCallBack? = null
    private val context = RuntimeContext.appContext
    /**
     * Wall-clock ms when a new item was requested; zero means no first-frame measurement is
     * pending.
     */
    private var startTime = 0L
    /**
     * Consumed only in onRenderedFirstFrame, so a buffering period reports a duration only if a
     * first-frame event follows it.
     */
    private var bufferStartTime = 0L

    private val playerEventListener = object : Player.EventListener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            Logger.log("LitePlayer") { "onTimelineChanged timeline=${timeline.windowCount} ${timeline.periodCount} reason=$reason " +
                    " -  - ${exoPlayer?.currentWindowIndex}" }
            callBack?.onTimelineChanged()
        }

        override fun onLoadingChanged(isLoading: Boolean) {
            Logger.log("LitePlayer") { "onLoadingChanged isLoading=$isLoading" }
        }

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            // playWhenReady is not consulted; READY forwards isPlaying, or false if the player is
            // gone.
            when (playbackState) {
                Player.STATE_IDLE -> {
                    Logger.log("LitePlayer") { "onPlayerStateChanged STATE_IDLE" }
                }
                Player.STATE_BUFFERING -> {
                    // Overwritten on each entry to buffering, so the reported time runs from the
                    // latest one.
                    bufferStartTime = System.currentTimeMillis()
                    Logger.log("LitePlayer") { "onPlayerStateChanged STATE_BUFFERINGSTATE_BUFFERING" }
                }
                Player.STATE_READY -> {
                    Logger.log("LitePlayer") { "onPlayerStateChanged STATE_READY ${exoPlayer?.isPlaying}" }
                    callBack?.onStateReady(exoPlayer?.isPlaying ?: false)
                }
                Player.STATE_ENDED -> {
                    Logger.log("LitePlayer") { "onPlayerStateChanged STATE_ENDED" }
                    callBack?.onStateEnd()
                }

            }
        }

        // The callback is told first, for every error type; HTTP request and response details are
        // only logged.
        override fun onPlayerError(error: ExoPlaybackException) {
            Logger.log("LitePlayer") { "onPlayerStateChanged onPlayerError ${error.type}" }
            callBack?.onError()
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                val cause = error.sourceException
                if (cause is HttpDataSource.HttpDataSourceException) {
                    // An HTTP error occurred.
                    val requestDataSpec: DataSpec = cause.dataSpec
                    Logger.log("LitePlayer") { "onPlayerError requestDataSpec $requestDataSpec" }
                    if (cause is HttpDataSource.InvalidResponseCodeException) {
                        Logger.log("LitePlayer") {
                            "onPlayerError response code ${cause.responseCode} msg${cause.responseMessage}"
                        }
                    }
                }
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            Logger.log("LitePlayer") { "onPositionDiscontinuity reason=$reason" }
            callBack?.onPositionDiscontinuity()
        }

        override fun onSeekProcessed() {
            Logger.log("LitePlayer") { "onSeekProcessed" }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            Logger.log("LitePlayer") { "onIsPlayingChanged isPlaying=$isPlaying" }
        }
    }

    /**
     * onPlaybackStatsReady only logs; callers read the accumulated figures through getStats.
     */
    private val statsListener = PlaybackStatsListener(true, object : PlaybackStatsListener.Callback {
        override fun onPlaybackStatsReady(
            eventTime: AnalyticsListener.EventTime,
            playbackStats: PlaybackStats
        ) {
            Logger.log("LitePlayer") { "playbackStats ${playbackStats.totalPlayTimeMs}" }
        }
    })

    private val videoListener = object : VideoListener {
        override fun onSurfaceSizeChanged(width: Int, height: Int) {
            Logger.log("LitePlayer") { "onSurfaceSizeChanged width=$width height=$height" }
        }

        // Example: play at t=1000 and first frame at t=1350 gives onFirstFrame(350). Resetting to
        // zero stops later frames from reporting again until play, next, previous or retry stamps
        // a new start.
        override fun onRenderedFirstFrame() {
            if (startTime > 0) {
                callBack?.onFirstFrame(System.currentTimeMillis() - startTime)
                startTime = 0
            }

            if (bufferStartTime > 0) {
                callBack?.onBufferShow(System.currentTimeMillis() - bufferStartTime)
                bufferStartTime = 0
            }
            Logger.log("LitePlayer") { "onRenderedFirstFrame" }
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Dimensions are forwarded as reported; rotation and pixel ratio are dropped.
            callBack?.onSizeChange(width, height)
            Logger.log("LitePlayer") { "onVideoSizeChanged width=$width height=$height" }
        }
    }

    /**
     * The field initializer leaves exoPlayer null, so this always builds a player. The listener
     * set matches the one getPlayer attaches after a release.
     */
    init {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(context).build()
        }
        exoPlayer?.addListener(playerEventListener)
        exoPlayer?.addVideoListener(videoListener)
        exoPlayer?.addAnalyticsListener(statsListener)
    }

    private fun prepareUrls(urls: List<String>) {
        // true makes the concatenation atomic, so the player handles the list as one unit.
        val videoSources = ConcatenatingMediaSource(true)
        // If any URL has an unsupported type, buildMediaSource throws and prepare is never reached
        // for the whole list.
        urls.forEach { source ->
            // This is the MediaSource representing the media to be played.
            val videoSource = buildMediaSource(Uri.parse(source))
            videoSource?.apply {
                videoSources.addMediaSource(this)
            }
        }
        exoPlayer?.prepare(videoSources)
    }

    private fun prepareUrl(url: String) {
        val media = buildMediaSource(Uri.parse(url))
        media?.apply {
            exoPlayer?.prepare(this)
        }
    }

    /**
     * dataSourceFactory carries a user agent built from the package name. mediaDataSourceFactory
     * wraps it with no transfer listener and loads manifests for DASH and SmoothStreaming, while
     * HLS and progressive use dataSourceFactory alone.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String = ""): MediaSource {
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.packageName)
        )
        // For example, a path ending in .m3u8 infers TYPE_HLS, and an unrecognised extension
        // infers TYPE_OTHER, which falls to the progressive branch.
        val type = Util.inferContentType(uri, overrideExtension)
        val mediaDataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(context, null, dataSourceFactory)
        Logger.log("LitePlayer") { "buildMediaSource $type" }
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(
                DefaultDashChunkSource.Factory(dataSourceFactory),
                mediaDataSourceFactory
            ).createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                DefaultSsChunkSource.Factory(dataSourceFactory),
                mediaDataSourceFactory
            ).createMediaSource(uri)
            C.TYPE_HLS -> HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory)).createMediaSource(
                uri
            )
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Replaces, not adds: the previous callback receives nothing further.
     */
    override fun addListener(listener: ILitePlayerCallBack?) {
        this.callBack = listener
    }

    override fun next() {
        Logger.log("LitePlayer") { "next" }
        // Timing starts before the switch so the measured time includes loading the next window.
        startTime = System.currentTimeMillis()
        exoPlayer?.next()
    }

    override fun pause() {
        Logger.log("LitePlayer") { "pause" }
        // Only clears playWhenReady; position and buffered data are kept, so resume continues from
        // the same point.
        exoPlayer?.playWhenReady = false
    }

    override fun play(urls: List<String>) {
        Logger.log("LitePlayer") { "startPlay $urls" }
        // Preparing does not set playWhenReady, so playback starts only if it is already true, for
        // example after resume.
        startTime = System.currentTimeMillis()
        prepareUrls(urls)
    }

    override fun play(url: String) {
        Logger.log("LitePlayer") { "startPlay $url" }
        startTime = System.currentTimeMillis()
        prepareUrl(url)
    }

    override fun previous() {
        Logger.log("LitePlayer") { "previous" }
        startTime = System.currentTimeMillis()
        exoPlayer?.previous()
    }

    override fun release() {
        Logger.log("LitePlayer") { "release" }
        // Listeners are removed before release so no late events reach the callback from the dying
        // instance.
        exoPlayer?.removeListener(playerEventListener)
        exoPlayer?.removeVideoListener(videoListener)
        exoPlayer?.removeAnalyticsListener(statsListener);
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun resume() {
        Logger.log("LitePlayer") { "resume" }
        exoPlayer?.playWhenReady = true
    }

    override fun retry() {
        Logger.log("LitePlayer") { "retry" }
        // First-frame timing restarts only when retrying from the very start; a retry mid-item
        // leaves startTime as it was.
        if (exoPlayer?.currentPosition == 0L) {
            startTime = System.currentTimeMillis()
        }
        exoPlayer?.retry()
    }

    override fun seek(position: Long) {
        Logger.log("LitePlayer") { "seek $position" }
        exoPlayer?.seekTo(position)
    }

    override fun setSpeed(speed: Float) {
        Logger.log("LitePlayer") { "setSpeed $speed" }
        // Zero or negative speeds are ignored and the previous parameters stay in force.
        if (speed > 0) {
            exoPlayer?.playbackParameters = PlaybackParameters(speed)
        }
    }

    /**
     * Unlike release, the player and its listeners are kept, so play can prepare it again.
     */
    override fun stop() {
        Logger.log("LitePlayer") { "stop" }
        exoPlayer?.stop()
    }

    /**
     * Needed after release, which nulls the field. This rebuilds the player and reattaches the
     * same three listeners so callbacks and stats resume.
     */
    override fun getPlayer(): Player {
        if (exoPlayer == null) {
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            exoPlayer?.addListener(playerEventListener)
            exoPlayer?.addVideoListener(videoListener)
            exoPlayer?.addAnalyticsListener(statsListener)
        }
        return exoPlayer!!
    }

    override fun getStats(): PlaybackStats? {
        // Returns whatever the listener has accumulated so far, which can be null before any
        // playback has been tracked.
        return statsListener.playbackStats
    }
}
