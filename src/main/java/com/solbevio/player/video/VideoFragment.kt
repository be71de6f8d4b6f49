/*
 * Hosts the video player screen, handing the VideoParams from the arguments to the player view and
 * hiding the status bar while full screen. Playback speed arrives through an activity-scoped
 * VideoSpeedViewModel, whose LiveData the fragment observes and forwards to the player's setSpeed.
 */
package com.solbevio.player.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.evnelor.text.util.log.Logger
import com.solbevio.edulive.module.video.IVideoPresenter
import com.solbevio.edulive.module.video.VideoPresenter
import com.solbevio.player.R
import com.solbevio.player.video.speed.VideoSpeedViewModel
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.model.VideoParams
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.layout_fragment_video.*

/**
 * @Description: 视频页面
 */
@PresenterAttach(pClass = VideoPresenter::class)
class VideoFragment : LoginStateFragment<IVideoPresenter, IVideoView>(),IVideoView, IPlayerView {

    // Stays null when there is no bundle or no "VIDEO_PARAMS" entry, and initView then passes null
    // to the player.
    private var videoParams: VideoParams? = null
    private var rootView: View? = null

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        videoParams = bundle?.getSerializable("VIDEO_PARAMS") as VideoParams?
    }

    override fun initView() {
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
        mPlayerView?.apply {
            // Passes this fragment, an IPlayerView, together with the params.
            initWithParams(videoParams, this@VideoFragment)
        }

        // LiveData delivers its current value once started, so the player gets the default "1"
        // before any pick; binding to viewLifecycleOwner ends the observation with the view.
        viewModel.speedLiveData.observe(viewLifecycleOwner, mVideoSpeedObserver)
        viewLifecycleOwner.lifecycle.addObserver(mPlayerView)
    }


    // 倍速设置
    private val mVideoSpeedObserver = Observer<String> {
        Logger.info("VideoFragment"){"mVideoSpeedObserver $it"}
        mPlayerView.setSpeed(it)
    }

    // Each read builds a new ViewModelLazy, but the activity's ViewModelStore returns one shared
    // instance, so speed changes posted elsewhere in the activity reach this player.
    val viewModel: VideoSpeedViewModel
        get() = requireActivity().run {
            ViewModelLazy(
                VideoSpeedViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            ).value
        }


    override fun shouldShowStatusBar(): Boolean {
        return false
    }


    override fun getStatusBarColor(): Int {
        return Color.parseColor("#000000")
    }

    override fun isLoginRequired(): Boolean {
        return super.isLoginRequired()
    }


    override fun changeLayout(fullScreen: Boolean) {
        // When fullScreen is true the status bar is hidden; when it is false the bar is shown
        // again.
        showStatusBar(!fullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.layout_fragment_video, container, false) as ViewGroup
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
