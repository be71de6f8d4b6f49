/*
 * Plays one video, shows its details and a recommendation list, and reports playback events to two
 * trackers. parseArguments reads the YouTubeParams, and initView registers the LiveData observers,
 * shows the loading view and requests the video detail. The player callbacks set up in
 * onViewCreated send each play, pause, seek, buffering, end and error event to both
 * statisticViewModel.statistic and detailViewModel.playTracker. Recommendations need both the
 * detail model and the user's grade. They are requested from both the detail observer and the
 * profile observer, so whichever arrives last triggers the load.
 */
package com.yy.evnelor.module.youtube

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.wellato.recycler.WellatoEvents
import app.toast.NetworkToast
import com.solbevio.youtube.IPlayerView
import com.solbevio.youtube.YouTubeComponent
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.model.YouTubeParams
import com.yy.evnelor.module.youtube.utils.keepScreenOn
import com.yy.evnelor.module.youtube.view.YouTubeDetailHeaderView
import com.yy.evnelor.module.youtube.view.YouTubeDetailInfoView
import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailModel
import com.yy.evnelor.module.youtube.viewmodel.YouTubeDetailViewModel
import com.yy.evnelor.module.youtube.viewmodel.YouTubeTrendingModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import tv.athena.klog.api.KLog

@PresenterAttach(pClass = YouTubeDetailPresenter::class)
class YouTubeDetailFragment :
    LoginStateFragment<IYouTubeDetailPresenter, IYouTubeDetailView>(),
    IYouTubeDetailView {

    companion object {
        private const val TAG = "YouTubeDetailFragment"
    }

    /**
     * Always black, whether or not the player is in full screen.
     */
    override fun getStatusBarColor(): Int {
        return Color.parseColor("#000000")
    }

    private var rootView: View? = null
    /**
     * Stays null until initView builds it, so the observers reach it only through safe calls.
     */
    private var infoView: YouTubeDetailInfoView? = null
    private val detailViewModel: YouTubeDetailViewModel by viewModels()
    private val statisticViewModel: VideoStatisticViewModel by viewModels()

    /**
     * Filled by parseArguments from the fragment arguments; it stays null when the bundle or key
     * is absent.
     */
    var params: YouTubeParams? = null

    /**
     * 当前播放视频的详情
     */
    private var detailModel: YouTubeDetailModel? = null

    /**
     * 获取播放器的播放进度（毫秒）
     */
    private fun getPlaybackPosition(): Int {
        // The player reports seconds as a float, which is converted to truncated milliseconds:
        // 12.3456 s gives 12345 ms. The result is 0 when the view or component is not found.
        val youTubeComponent = view?.findViewById<YouTubeComponent>(R.id.mYouTubeComponent)
        return ((youTubeComponent?.mCurrentSecond ?: 0f) * 1000f).toInt()
    }

    /**
     * 用户信息的ViewModel
     */
    private val profileViewModel by lazy {
        // Activity-scoped, so the instance is shared with other fragments of the same activity.
        // lazy caches a null result if the fragment had no activity on first access.
        activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) }
    }

    /**
     * 观察视频详情的LiveData，获得的Model用来显示播放信息
     */
    private val detailObserver = Observer<YouTubeDetailModel?> {
        KLog.i(TAG) { "mDetailObserver ${it?.videoId} $this" }
        // A null detail shows the error view with type 0, whose retry reopens the video.
        if (it == null) {
            showErrorView(0)
        } else {
            WellatoEvents.setChapter(it.chapter)
            WellatoEvents.setSection(it.section)
            infoView?.bind(it)
            // Stored before requestRecommendations, which returns early while detailModel is null.
            detailModel = it

            // Seeks to the last play position, so playback resumes where the user left off.
            view!!.findViewById<YouTubeComponent>(R.id.mYouTubeComponent)
                .seek(it.lastPlayTime.toLong(), it.duration.toLong())

            requestRecommendations(params)
        }
    }

    /**
     * 观察推荐列表的LiveData，获得的Model用来显示推荐视频列表
     */
    private val trendingObserver = Observer<YouTubeTrendingModel?> {
        KLog.i(TAG) { "mDetailTrendingObserver ${it?.videoId} $this" }
        if (it == null) {
            showErrorView(1)
        } else {
            // Falls back to grade 6 when the profile ViewModel or its grade is unavailable.
            infoView?.bindTrending(profileViewModel?.getGrade() ?: 6, it)
            // The loading view covers the page until the recommendations arrive, not just the
            // detail.
            view!!.findViewById<LoadingOrErrorView>(R.id.mYouTubeErrorView).hideAll()
        }
    }

    /**
     * 注册详情、推荐、点赞、点踩和用户信息的观察者
     */
    private fun observeLiveData() {
        // Tied to viewLifecycleOwner, so the observers are removed when the view is destroyed and
        // can be re-added for a new view.
        detailViewModel.detailLiveData.observe(viewLifecycleOwner, detailObserver)
        detailViewModel.recommendLiveData.observe(viewLifecycleOwner, trendingObserver)
        detailViewModel.praiseLiveData.observe(viewLifecycleOwner, Observer { likeData ->
            KLog.i(TAG) {
                "mLikeLiveData $likeData"
            }
            // On a network error only a toast is shown, and the like state in infoView is left
            // unchanged.
            if (likeData.isNetError) {
                ToastUtils.showToast(
                    context, resources.getString(R.string.net_error_tip), Toast.LENGTH_SHORT
                )
            } else {
                infoView?.updateLike(likeData.isLike)
            }
        })
        detailViewModel.depreciateLiveData.observe(viewLifecycleOwner, Observer { likeData ->
            KLog.i(TAG) {
                "mUnLikeLiveData $likeData"
            }
            if (likeData.isNetError) {
                ToastUtils.showToast(
                    context, resources.getString(R.string.net_error_tip), Toast.LENGTH_SHORT
                )
            } else {
                infoView?.updateUnLike(likeData.isLike)
            }
        })

        // A profile update refreshes the tracking grade and retries recommendations. If
        // profileViewModel is null, this observer is never added and recommendations never load.
        profileViewModel?.getProfileInfo()?.observe(viewLifecycleOwner, Observer {
            WellatoEvents.setGrade(it.grade)
            requestRecommendations(params)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with dropTop in onDestroy.
        WellatoTracker.push(this)
        // Becomes an empty string when params or its videoId is null at this point.
        WellatoEvents.videoId = params?.videoId ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(
            R.layout.layout_fragment_youtube_detail, container, false
        ) as ViewGroup
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        // Runs before super so the player view still exists for getPlaybackPosition.
        keepScreenOn(false)
        statisticViewModel.reportLeavePage(getPlaybackPosition())

        super.onDestroyView()
    }

    override fun onStop() {
        // Progress is reported in raw seconds here, unlike the millisecond positions sent to the
        // trackers.
        detailViewModel.reportProgress(
            view!!.findViewById<YouTubeComponent>(R.id.mYouTubeComponent).mCurrentSecond
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<YouTubeComponent>(R.id.mYouTubeComponent).initConfig(
            params,
            object : IPlayerView {
                override fun changeLayout(fullScreen: Boolean) {
                    showStatusBar(!fullScreen)
                }

                override fun onBuffering() {
                    NetworkToast.showIfNoNetwork()

                    // Guarded by isPlaying so that repeated buffering callbacks do not pause or
                    // report a stop twice.
                    if (statisticViewModel.statistic.isPlaying) {
                        statisticViewModel.statistic.onPause(getPlaybackPosition())
                        statisticViewModel.statistic.reportStop("buffering")
                    }

                    if (detailViewModel.playTracker.isPlaying) {
                        detailViewModel.playTracker.onPause(getPlaybackPosition())
                    }
                }

                override fun onEnd() {
                    statisticViewModel.statistic.onEnd()
                    detailViewModel.playTracker.onEnd()
                    statisticViewModel.statistic.reportEnd("video_ends")
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(
                        context, getString(R.string.invalid_video), Toast.LENGTH_LONG
                    )
                    detailViewModel.reportInvalidVideo(errorMsg)

                    // 如果不是处于拖动状态，则上报结束
                    if (!statisticViewModel.statistic.isSeeking) {
                        statisticViewModel.statistic.onEnd()
                        statisticViewModel.statistic.reportEnd("video_error")
                    }
                    // The play tracker follows the same rule: no end is recorded while a seek is
                    // in progress.
                    if (!detailViewModel.playTracker.isSeeking) {
                        detailViewModel.playTracker.onEnd()
                    }
                }

                override fun onGetDuration(duration: Float) {
                    statisticViewModel.statistic.setStartPosition((duration * 1000f).toInt())
                    detailViewModel.playTracker.setStartPosition((duration * 1000).toInt())
                }

                override fun onPause() {
                    statisticViewModel.statistic.onPause(getPlaybackPosition())
                    detailViewModel.playTracker.onPause(getPlaybackPosition())
                    // A pause during removal or while not resumed counts as leaving the page. Only
                    // a pause while the fragment is resumed counts as a user click.
                    if (isRemoving) {
                        statisticViewModel.statistic.reportStop("leave_page")
                    } else if (!isResumed) {
                        statisticViewModel.statistic.reportStop("leave_page")
                    } else {
                        statisticViewModel.statistic.reportStop("user_click")
                    }
                }

                override fun onPlay() {
                    statisticViewModel.statistic.onPlay(getPlaybackPosition())
                    detailViewModel.playTracker.onPlay(getPlaybackPosition())
                    // The load report follows the play event for the statistic tracker only.
                    statisticViewModel.statistic.reportLoad()
                }

                // Both trackers get the current position and the target in milliseconds, for
                // example seekTo 30.5 gives 30500.
                override fun onUserSeek(seekTo: Float) {
                    statisticViewModel.statistic.onSeek(
                        getPlaybackPosition(), (seekTo * 1000f).toInt()
                    )
                    detailViewModel.playTracker.onSeek(
                        getPlaybackPosition(), (seekTo * 1000).toInt()
                    )
                }
            })

        // The player is configured before the base class handles the view.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 请求视频详情
     */
    private fun loadDetail() {
        detailViewModel.openVideo(params?.videoId)
    }

    /**
     * Order matters here. infoView must exist before observeLiveData registers observers that bind
     * to it, and loading is shown before openVideo starts the request.
     */
    override fun initView() {
        params?.videoId?.let { videoId ->
            statisticViewModel.statistic.startVideo(videoId)
        }

        keepScreenOn(true)

        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)

        // Both the player view and the component receive the fragment's lifecycle events.
        lifecycle.addObserver(
            view!!.findViewById<YouTubeComponent>(R.id.mYouTubeComponent).getPlayerView()
        )
        lifecycle.addObserver(view!!.findViewById<YouTubeComponent>(R.id.mYouTubeComponent))
        infoView = YouTubeDetailInfoView(
            this,
            view!!.findViewById<SwipeRecyclerView>(R.id.mDetailRecyclerView),
            view!!.findViewById<YouTubeDetailHeaderView>(R.id.mYouTubeHeaderView)
        )

        observeLiveData()
        view!!.findViewById<LoadingOrErrorView>(R.id.mYouTubeErrorView).showLoading()
        loadDetail()
    }

    override fun onBackPressed(): Boolean {
        val handled =
            view!!.findViewById<YouTubeComponent>(R.id.mYouTubeComponent).handleBackPressed()
        // The player gets the first chance at back presses; the base handling runs only if it
        // declines.
        if (handled) {
            return true
        }
        return super.onBackPressed()
    }

    /**
     * 视频详情和用户年级都就绪后，按chapter/section和年级请求推荐列表
     */
    private fun requestRecommendations(params: YouTubeParams?) {
        // Returns silently until both the detail model and the grade exist. It is called from the
        // detail observer, the profile observer and the error retry.
        val model = detailModel ?: return
        val grade = profileViewModel?.getGrade() ?: return
        detailViewModel.loadRecommendVideos(
            grade,
            model.chapter,
            model.section,
            params
        )
    }

    /**
     * 页面的错误界面
     * 点击重试时，type为0重新请求视频详情，否则重新请求推荐列表
     */
    private fun showErrorView(type: Int) =
        view?.findViewById<LoadingOrErrorView>(R.id.mYouTubeErrorView)?.showErrorMessage(
            listener = View.OnClickListener {
                // Retry shows loading again before re-requesting.
                view!!.findViewById<LoadingOrErrorView>(R.id.mYouTubeErrorView).showLoading()
                // Type 0 is the detail failure; any other value retries only the recommendation
                // list.
                if (type == 0) {
                    detailViewModel.openVideo(params?.videoId)
                } else {
                    requestRecommendations(params)
                }
            }
        )

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // Reads the serialized params under "KEY_YOUTUBE_PARAMS". The cast is to a nullable type,
        // so a missing entry leaves params null.
        params = bundle?.getSerializable("KEY_YOUTUBE_PARAMS") as YouTubeParams?
    }
}
