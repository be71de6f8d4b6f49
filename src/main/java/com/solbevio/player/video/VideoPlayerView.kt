/*
 * Wraps a LitePlayer in a player view that plays either one URL or a list of URLs from VideoParams
 * and switches between a full-screen landscape layout and a portrait layout sized to the video.
 * initWithParams must be called first. It stores the params and the host IPlayerView, creates the
 * player, starts playback, enters full screen and then binds the click and player listeners.
 * Lifecycle events from the observed owner pause, stop and release the player, restore portrait
 * mode and the keep-screen-on flag, and post start and end messages on EventBus. Player callbacks
 * drive the error layout, the play/replay icon, the prev/next button state and the portrait
 * height.
 */
package com.solbevio.player.video

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.findNavController
import com.solbevio.edulive.module.video.speed.VideoSpeedDialogFragment
import com.solbevio.player.ILitePlayer
import com.solbevio.player.ILitePlayerCallBack
import com.solbevio.player.IPlayerViewListener
import com.solbevio.player.LitePlayer
import com.solbevio.player.LitePlayerView
import com.solbevio.player.R
import com.solbevio.player.model.VideoEndMessage
import com.solbevio.player.model.VideoStartMessage
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.utils.autorotate.AutoRotateHelper
import app.evnelor.text.RuntimeContext
import app.util2.ScreenMetrics
import app.evnelor.text.util.network.LoginChecker
import app.evnelor.text.util.log.Logger
import app.nav.NavBarColorHelper
import app.nav.WindowUiUtils
import module.core.event.bus.EventBus
import app.playerreport.PlayerStatReporter
import app.zaltalia.ReportingControlDispatcher

class VideoPlayerView : LitePlayerView, ILitePlayerCallBack, LifecycleObserver, IVideoControlDispatcher {
    private var playerView: IPlayerView? = null
    private var params: VideoParams? = null
    private var player: ILitePlayer? = null
    private var startTime: Long = 0
    private var videoWidth = 0
    private var videoHeight: Int = 0
    /**
     * Starts true, and onResume re-enters full screen whenever it is still true.
     */
    private var isFullScreen: Boolean = true
    /**
     * The resource holds a percentage, so a value of 60 becomes an alpha of 0.6f.
     */
    private val buttonAlphaEnabled: Float by lazy {
        resources.getInteger(com.google.android.exoplayer2.ui.R.integer.exo_media_button_opacity_percentage_enabled) / 100f
    }

    private val buttonAlphaDisabled: Float by lazy {
        resources.getInteger(com.google.android.exoplayer2.ui.R.integer.exo_media_button_opacity_percentage_disabled) / 100f
    }

    /**
     * Default portrait height is 16:9 of the screen's short side using integer math; for example,
     * 1080 * 9 / 16 gives 607.
     */
    private val mVerticalLayoutParams by lazy {
        ScreenMetrics.getInstance().run {
            val height = shortSide * 9 / 16
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
    }

    private val mLandscapeLayoutParams by lazy {
        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val mAutoRotateHelper by lazy {
        AutoRotateHelper(RuntimeContext.activity)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Params must be stored before initPlayer, because playCurrentUrl reads the URL and the
     * dispatcher reads videoId from them.
     */
    fun initWithParams(params: VideoParams?, playerView: IPlayerView?) {
        this.params = params
        this.playerView = playerView
        initPlayer()
        setWindowKeepScreenOn(true);
        this.enterFullScreen();
        findViewById<TextView>(R.id.exo_tv_title).text = (params?.title)
        bindListeners();
    }

    /**
     * Calling this again reuses the existing LitePlayer instead of creating a second one.
     */
    private fun initPlayer() {
        if (player === null) {
            player = LitePlayer()
        }
        setPlayer(player?.getPlayer())
        // The reporting dispatcher holds this view as its videoControlDispatcher and the video id
        // as courseId, which is empty when params are null.
        setControlDispatcher(ReportingControlDispatcher().apply {
            courseId = params?.videoId.orEmpty()
            videoControlDispatcher = this@VideoPlayerView
        })
        findViewById<ImageButton>(R.id.exo_error_retry).setOnClickListener {
            retryPlayback()
        }
        playCurrentUrl()
    }

    private fun bindListeners() {
        player?.addListener(this)
        findViewById<ImageView>(R.id.exo_iv_back).setOnClickListener {
            setPortraitMode()
            setFullScreen(false)
            findNavController().popBackStack()
        }
        findViewById<ImageView>(R.id.exo_iv_full_screen).setOnClickListener {
            if (isFullScreen) {
                exitFullScreen()
            } else {
                enterFullScreen()
            }

        }
        findViewById<TextView>(R.id.exo_speed).setOnClickListener(SpeedClickListener)
        // While a tip shows, the middle controls are hidden. When the tip hides while the error
        // layout is visible, the middle layout stays as it is so it does not reappear over the
        // error.
        listener = object : IPlayerViewListener {
            override fun onShowingTip(isShow: Boolean) {
                if (findViewById<LinearLayout>(R.id.exo_error_layout).visibility == View.VISIBLE && !isShow) {
                    return
                }
                findViewById<LinearLayout>(R.id.exo_middle_layout).visibility = if (isShow) View.INVISIBLE else View.VISIBLE
                Logger.info("VideoPlayerView") { "onShowingTip isShow=$isShow isControllerVisible=${isControllerVisible()}" }
                if (!isShow && isControllerVisible()) {
                    showController()
                }

            }

        }

    }


    /** Start, end, error and retry statistics of the played video. */
    override fun onDispatcher(cmd: String) {
        // Sends the event with the player's stats, the video id and the current position in
        // milliseconds as text, which is empty when no player is attached.
        PlayerStatReporter.reportPlayerEvent(cmd, player?.getStats(), "", params?.videoId.orEmpty(), "",
            getPlayer()?.currentPosition?.toString().orEmpty())
    }

    /**
     * Swaps the middle controls for the error layout; retryPlayback reverses this swap.
     */
    override fun onError() {
        onDispatcher("error_state")
        findViewById<LinearLayout>(R.id.exo_error_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.exo_middle_layout).visibility = View.GONE
    }

    /**
     * The time to the first frame is reported as the start message's buffer value.
     */
    override fun onFirstFrame(cost: Long) {
        Logger.info("VideoPlayerView") { "onFirstFrame cost=$cost" }
        val start = VideoStartMessage(params?.videoId.orEmpty())
        start.buffer = cost
        EventBus.post(start)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // This timestamp is the base for userDuration in onDestroyView.
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        super.onPause()
        player?.pause()
        Logger.info("VideoPlayerView") { "onPause" }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        setPortraitMode()
        setWindowKeepScreenOn(false)
        dismissDialogs()
        onDispatcher("close_clk")
        setPlayer(null)
        player?.release()
        val end = VideoEndMessage(params?.videoId.orEmpty())
        end.userDuration = System.currentTimeMillis() - startTime
        val stats = player?.getStats()
        end.videoElapse = stats?.totalPlayTimeMs ?: 0L
        EventBus.post(end)

    }

    override fun onBufferShow(cost: Long) {
        Logger.info("VideoPlayerView") { "onBufferShow cost=$cost" }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        Logger.info("VideoPlayerView") { "[onResume]" }
        super.onResume()
        // Re-applies the orientation lock and the full-screen window settings when the screen
        // returns while still in full screen.
        if (isFullScreen) enterFullScreen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        Logger.info("VideoPlayerView") { "[onStop]" }
        player?.stop();
    }

    private fun setPortraitMode() {
        ScreenMetrics.lockOrientation(context as Activity, Surface.ROTATION_270, true);
        WindowUiUtils.disableFullscreen(RuntimeContext.activity);
        NavBarColorHelper.restoreNavBarColor(context as Activity);
    }

    /**
     * The button's selected state stands for the replay icon, and it is only written when it
     * changes.
     */
    private fun setPlayIconToReplay(showReplayIcon: Boolean) {
        val playButton = findViewById<ImageButton>(R.id.exo_play)
        if (playButton.isSelected != showReplayIcon) {
            playButton.isSelected = showReplayIcon
        }
    }

    /**
     * Only the initial ready state clears the replay icon; later ready states leave it as it is.
     */
    override fun onStateReady(isInit: Boolean) {
        if (isInit) {
            setPlayIconToReplay(false)
        }
    }

    override fun onStateEnd() {
        setPlayIconToReplay(true)
    }

    /**
     * In full screen the size is only stored, and exitFullScreen uses it later through
     * updateVerticalLayout.
     */
    override fun onSizeChange(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        if (!isFullScreen) {
            updateVerticalLayout()
        }
    }

    /**
     * A non-numeric speed is ignored. For example, "1.5" sets 1.5f and uses the same string to
     * format the label.
     */
    fun setSpeed(speed: String) {
        val value = speed.toFloatOrNull() ?: return
        player?.setSpeed(value)
        findViewById<TextView>(R.id.exo_speed).text = context.getString(R.string.video_speed_item, speed)
    }

    /**
     * A blank or missing single URL falls back to the playlist. playWhenReady is set in both
     * cases, so playback starts without user input.
     */
    private fun playCurrentUrl() {
        if (params?.url.isNullOrBlank()) {
            playPlaylist()
        } else {
            player?.play(params?.url!!)
        }
        getPlayer()?.playWhenReady = true

    }

    /**
     * Nothing plays when urls is null. The prev and next buttons are only shown and wired when
     * there is more than one URL.
     */
    private fun playPlaylist() {
        params?.urls?.let {
            if (it.size > 1) {
                val nextButton = findViewById<ImageButton>(R.id.exo_custom_next)
                nextButton.visibility = View.VISIBLE
                nextButton.setOnClickListener {
                    player?.next()
                }
                val prevButton = findViewById<ImageButton>(R.id.exo_custom_prev)
                prevButton.visibility = View.VISIBLE
                prevButton.setOnClickListener {
                    player?.previous()
                }
            }
            player?.play(it)
        }
    }

    /**
     * Without a network connection, only a toast is shown and the error layout stays visible.
     * Otherwise the retry is reported, the player retries and the middle controls return.
     */
    private fun retryPlayback() {
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            context.let {
                ToastUtils.showToast(context, resources.getString(R.string.no_net_error), Toast.LENGTH_LONG)
            }
        } else {
            onDispatcher("retry_click")
            player?.retry()
            findViewById<LinearLayout>(R.id.exo_error_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.exo_middle_layout).visibility = View.VISIBLE
        }

    }


    /**
     * A single shared listener that shows the speed dialog through the current fragment's fragment
     * manager, and does nothing when there is no current fragment.
     */
    object SpeedClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            NavManager.instance.getCurrentFragment()?.fragmentManager?.also {
                val dialog = VideoSpeedDialogFragment()

                dialog.show(it, "VideoSpeedDialogFragment")
            }

        }

    }


    /**
     * Sets the flag first, then stretches the view to fill its parent, lets the host adjust its
     * layout, locks the orientation, swaps the icon to "exit", and applies full-screen window
     * flags and a black navigation bar.
     */
    private fun enterFullScreen() {
        setFullScreen(true)
        layoutParams = mLandscapeLayoutParams
        playerView?.changeLayout(true)
        ScreenMetrics.lockOrientation(context as Activity, Surface.ROTATION_0, true)
        findViewById<ImageView>(R.id.exo_iv_full_screen).setImageResource(R.drawable.icon_player_btn_fullscreen_exit)
        WindowUiUtils.enableFullscreen(RuntimeContext.activity)
        NavBarColorHelper.setBlackNavBar(context as Activity)
    }

    /**
     * Keeps this view's flag in step with the base view's full-screen state.
     */
    private fun setFullScreen(isFull: Boolean) {
        isFullScreen = isFull
        setFullScreen2(isFull)
    }

    /**
     * The height is computed from the last reported video size before portrait mode is restored
     * and the host is told to change its layout.
     */
    private fun exitFullScreen() {
        setFullScreen(false)
        updateVerticalLayout()
        setPortraitMode()
        playerView?.changeLayout(false)
        findViewById<ImageView>(R.id.exo_iv_full_screen).setImageResource(R.drawable.icon_player_btn_fullscreen_enter)
    }

    private fun setWindowKeepScreenOn(keepOn: Boolean) {
        val activity: Activity = RuntimeContext.activity
        if (keepOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Height follows the video's aspect ratio across the short side, with the multiplication done
     * before the integer division. For example, 1080 * 720 / 1280 gives 607.
     */
    private fun updateVerticalLayout() {
        // Video size not reported yet: fall back to the default 16:9 layout
        if (videoWidth == 0) {
            layoutParams = mVerticalLayoutParams
            return
        }
        var height = ScreenMetrics.getInstance().shortSide * videoHeight / videoWidth
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }

    companion object {}

    /**
     * Timeline and position changes can change whether a previous or next item exists, so both
     * buttons are refreshed.
     */
    override fun onTimelineChanged() {
        updateNavButtons();

    }

    override fun onPositionDiscontinuity() {
        updateNavButtons();
    }

    /**
     * A disabled button is dimmed to the ExoPlayer disabled alpha as well as made unclickable; a
     * null button is skipped.
     */
    private fun setNavButtonState(enabled: Boolean, button: View?) {
        button?.isEnabled = enabled
        button?.alpha = if (enabled) buttonAlphaEnabled else buttonAlphaDisabled
    }

    /**
     * Without a player both buttons are disabled.
     */
    private fun updateNavButtons() {
        setNavButtonState(getPlayer()?.hasPrevious() ?: false, findViewById<ImageButton>(R.id.exo_custom_prev))
        setNavButtonState(getPlayer()?.hasNext() ?: false, findViewById<ImageButton>(R.id.exo_custom_next))
    }

}
