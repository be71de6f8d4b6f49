/*
 * Hosts an embedded YouTube player view inside a vertical LinearLayout, loads the configured video
 * when the player reports ready, and forwards playback state, duration, errors and user seeks to
 * an IPlayerView callback. The host must call initConfig before the player becomes ready, because
 * onReady reads params and any start position stored by seek. Lifecycle events register the
 * listeners at creation and switch orientation and system UI around full screen, as do the
 * player's own full-screen callbacks. The position, the player reference and the progressPending
 * flag are shared between these callbacks.
 */
package com.solbevio.youtube

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.findNavController
import app.evnelor.text.RuntimeContext
import app.util2.ScreenMetrics
import app.evnelor.text.util.log.Logger
import app.nav.WindowUiUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener
import com.solbevio.youtube.ui.IControlViewListener
import com.solbevio.youtube.ui.VisibilityRelativeLayout
import com.solbevio.youtube.ui.YouTubeBottomProgressBar
import com.yy.evnelor.R
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.utils.autorotate.AutoRotateHelper
import kotlinx.android.synthetic.main.layout_youtube_player_view.view.*

class YouTubeComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), YouTubePlayerListener, YouTubePlayerFullScreenListener, LifecycleObserver {

    /**
     * 视频开始位置
     */
    private var pendingSeekSecond = 0f

    // Last known position in seconds, taken from the pending start in onReady, then updated by
    // every onCurrentSecond tick and by user seeks.
    var mCurrentSecond = 0f
        private set
    // viewCallback and params are set only by initConfig, so events before that call reach no
    // callback.
    private var viewCallback: IPlayerView? = null
    private var params: YouTubeParams? = null// 视频信息
    // Null until onReady, so the seekTo safe calls are skipped before the player exists.
    private var youTubePlayer: YouTubePlayer? = null

    val layoutId = R.layout.layout_youtube_player_view

    // Created on the first full-screen switch, using whichever activity RuntimeContext holds at
    // that moment.
    private val mAutoRotateHelper by lazy { AutoRotateHelper(RuntimeContext.activity) }

    init {
        orientation = VERTICAL
        // The synthetic view references such as mYouTubePlayerView resolve against the views
        // inflated here.
        View.inflate(context, layoutId, this)
    }

    // Exposes the inner player view so the host can add it to a Lifecycle next to this component.
    fun getPlayerView(): LifecycleObserver {
        return mYouTubePlayerView
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        Logger.log(TAG) { "onCreate" }
        // This and listener registration happen only on ON_CREATE, so this observer must be
        // attached before the create event.
        mYouTubePlayerView.enableAutomaticInitialization = true
        initListeners()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        Logger.log(TAG) { "onDestroy" }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        Logger.log(TAG) { "onResume" }
        // onStop restored portrait and the system UI while the player stayed full screen, so
        // returning reapplies the full-screen setup.
        if (mYouTubePlayerView.isFullScreen()) {
            // 全屏状态下返回页面，进行横屏设置
            enterFullMode()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        Logger.log(TAG) { "onStop" }
        if (mYouTubePlayerView.isFullScreen()) {
            // 全屏状态下离开页面，恢复成竖屏
            exitFullMode()
        }
    }

    // Returns true when the press was consumed by leaving full screen, and false so the caller
    // handles navigation.
    fun handleBackPressed(): Boolean {
        if (mYouTubePlayerView.isFullScreen()) {
            mYouTubePlayerView.exitFullScreen()
            return true
        }
        return false
    }

    // Stays true until the first PLAYING state or an error, and while it is true, UNSTARTED shows
    // the spinner instead of the play button.
    private var progressPending = true

    override fun onReady(youTubePlayer: YouTubePlayer) {
        Logger.log(TAG) { "onReady" }
        this.youTubePlayer = youTubePlayer
        // Example: seek(30000, 120) before readiness stores 30f, so the video loads at 30 s and
        // reports 30 until the first tick. The pending value is then reset to 0.
        mCurrentSecond = pendingSeekSecond
        // Without params the player is asked to load an empty id.
        youTubePlayer.loadVideo(params?.videoId ?: "", pendingSeekSecond)
        pendingSeekSecond = 0f
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        Logger.log(TAG) { "onStateChange ${state.name}" }
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> {
                viewCallback?.onPlay()
                // Clearing progressPending here keeps later UNSTARTED states from hiding the play
                // button again.
                resetControls()
            }
            PlayerConstants.PlayerState.BUFFERING -> {
                // hideProgressBars changes nothing on API 23 and above, so only the unstarted
                // spinner is reliably hidden there.
                hideProgressBars()
                mYouTubeUnStartProgress.visibility = View.GONE
                viewCallback?.onBuffering()
            }
            PlayerConstants.PlayerState.UNSTARTED -> {
                if (progressPending) {
                    play_pause_button.alpha = 0f
                    mYouTubeUnStartProgress.visibility = View.VISIBLE
                }
            }
            PlayerConstants.PlayerState.PAUSED -> {
                viewCallback?.onPause()
            }
            PlayerConstants.PlayerState.ENDED -> {
                viewCallback?.onEnd()
            }
            else -> {
                // ignore
            }
        }
    }

    // Called on PLAYING and on errors so the play button is never left transparent behind the
    // spinner.
    fun resetControls() {
        progressPending = false
        play_pause_button.alpha = 1f
        mYouTubeUnStartProgress.visibility = View.GONE
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
        // 播放速度更改
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        Logger.log(TAG) { "onError ${error.name}" }
        viewCallback?.onError(error.name)
        resetControls()
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        this.mCurrentSecond = second
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        // 获取视频总长度，单位秒
        Logger.log(TAG) { "onVideoDuration $duration" }
        viewCallback?.onGetDuration(duration)
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        Logger.log(TAG) { "onVideoId $videoId" }
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onYouTubePlayerEnterFullScreen() {
        // 点击全屏后会回调
        Logger.log(TAG) { "onYouTubePlayerEnterFullScreen" }
        enterFullMode()
    }

    override fun onYouTubePlayerExitFullScreen() {
        // 点击全屏返回后会回调
        Logger.log(TAG) { "onYouTubePlayerExitFullScreen" }
        exitFullMode()
    }

    fun enterFullMode() {
        Logger.log(TAG) { "toFullMode" }
        viewCallback?.changeLayout(true)
        mAutoRotateHelper.enableSensor()
        // Sensor rotation is enabled first, and the orientation is locked only when the screen is
        // currently portrait. The system UI state is saved so that exitFullMode can restore it.
        if (ScreenMetrics.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            ScreenMetrics.lockOrientation(context as Activity, Surface.ROTATION_0, true)
        }
        WindowUiUtils.saveAndHideSystemUi(RuntimeContext.activity)
    }

    fun exitFullMode() {
        Logger.log(TAG) { "toNormalMode" }
        viewCallback?.changeLayout(false)
        // Mirrors enterFullMode, locking only when the screen is currently landscape and turning
        // the sensor off afterwards.
        if (ScreenMetrics.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenMetrics.lockOrientation(context as Activity, Surface.ROTATION_270, true)
        }
        mAutoRotateHelper.disableSensor()
        WindowUiUtils.restoreSystemUi(RuntimeContext.activity)
    }

    fun initListeners() {
        // The back icon leaves full screen if it is active, and otherwise pops the navigation back
        // stack.
        mYouTubePlayerView.findViewById<ImageView>(R.id.mIvYoutubeBack).setOnClickListener {
            if (!handleBackPressed()) {
                mYouTubePlayerView.findNavController().popBackStack()
            }
        }
        mYouTubePlayerView.addYouTubePlayerListener(this)
        // The mini progress bar receives the same player events as this component, so it tracks
        // position independently.
        mYouTubePlayerView.addYouTubePlayerListener(mYouTubePlayerView.findViewById<YouTubeBottomProgressBar>(R.id.mYouTubeMinSeekBar))
        mYouTubePlayerView.addFullScreenListener(this)
        // 底部bar
        mYouTubePlayerView.findViewById<VisibilityRelativeLayout>(R.id.controls_container)
                .listener = object : IControlViewListener {
                    // The mini bar is visible only while the control bar is hidden, so only one
                    // progress indicator shows at a time.
                    override fun onVisibilityChanged(isVisible: Boolean) {
                        // 当前控制bar消失了，就隐藏min bar
                        mYouTubePlayerView.findViewById<YouTubeBottomProgressBar>(R.id.mYouTubeMinSeekBar).visibility = if (isVisible) View.GONE else View.VISIBLE
                    }
                }
        mYouTubePlayerView.findViewById<YouTubePlayerSeekBar>(R.id.youtube_player_seekbar)
                .youtubePlayerSeekBarListener = object : YouTubePlayerSeekBarListener {
                    // The log shows the old position before it is overwritten. The local position
                    // updates at once, and the player seeks only if it is ready.
                    override fun seekTo(time: Float) {
                        Logger.log(TAG) { "seekTo $mCurrentSecond -> $time" }
                        viewCallback?.onUserSeek(time)
                        mCurrentSecond = time
                        youTubePlayer?.seekTo(time)
                    }
                }
    }

    // Only stores references, and it must run before onReady loads the video.
    fun initConfig(params: YouTubeParams?, viewCallback: IPlayerView?) {
        Logger.log(TAG) { "initConfig ${params?.videoId}" }
        this.params = params
        this.viewCallback = viewCallback
    }

    // Margin in seconds kept from both ends of the video.
    private val seekThreshold = 5f
    // positionMs is converted to seconds and compared directly with duration, so duration is
    // expected in seconds. Example: 3000 ms gives 3 s and is skipped, and 60000 ms with duration
    // 62 leaves a 2 s gap and is skipped. 60000 ms with duration 120 is stored and seeks a ready
    // player.
    fun seek(positionMs: Long, duration: Long) {
        val seekSecond = positionMs / 1000f
        Logger.log(TAG) { "seek to=$seekSecond duration=$duration gap=${duration - seekSecond}" }
        // Only seek when the position is away from both the start and the end
        if (seekSecond > seekThreshold && duration - seekSecond > seekThreshold) {
            pendingSeekSecond = seekSecond
            youTubePlayer?.seekTo(pendingSeekSecond)
        }
    }

    fun hideProgressBars() {
        // Alpha is zeroed only below API 23, and on newer versions the call has no effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // On older Android versions the progress bars are hidden through their alpha
            progress.alpha = 0f
            mYouTubeUnStartProgress.alpha = 0f
        }
    }

    companion object {
        private const val TAG = "YouTubeComponent"
    }
}
