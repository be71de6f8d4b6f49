package com.yy.evnelor.home.homepage

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import f.o.f.homeguide.quickentry.QuickEntryGuide
import app.evnelor.text.util.log.Logger
import app.push.report.PushReporter2
import app.startup.StartupTimer
import app.wellato.recycler.WellatoEvents
import app.util2.ScreenMetrics
import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.gold.model.TotalGoldViewModel
import com.yy.evnelor.home.homepage.guide.HomeCommunityGuideViewModel
import com.yy.evnelor.home.homepage.guide.HomePopupDirectorViewModel
import com.yy.evnelor.home.homepage.guide.HomeQuickEntranceGuideViewModel
import com.yy.evnelor.home.homepage.guide.HomeSignRewardGuideViewModel
import com.yy.evnelor.home.homepage.guide.IHomeGuide
import com.yy.evnelor.home.homepage.guide.sign.SignRewardDialogFragment
import com.yy.evnelor.home.homepage.ui.HomePlayPupView
import com.yy.evnelor.home.ui.HomePageListWrapper
import com.yy.evnelor.message.viewmodel.GlobalMessageViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = HomePageFragmentPresenter::class)
class HomePageFragment : LoginStateFragment<IHomePageFragmentPresenter, IHomePageFragment>() {
    private var rootView: View? = null
    private var profileEntity: ProfileEntity? = null
    /**
     * This is scoped to the activity and is null when there is no activity.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[ProfileInfoViewModel::class.java] }
    }
    private val globalMessageViewModel: GlobalMessageViewModel? by lazy {
        activity?.let { ViewModelProvider(it)[GlobalMessageViewModel::class.java] }
    }

    private var listWrapper: HomePageListWrapper? = null
    private val takePhotoGuideHelper: HomePageTakePhotoGuideHelper =
        HomePageTakePhotoGuideHelper()


    private val pageGuideViewModel: HomePageGuideViewModel by viewModels()
    private val quickEntranceViewModel: HomeQuickEntranceGuideViewModel by viewModels()
    private val guideHelper: QuickEntryGuide = QuickEntryGuide(this)
    /**
     * This is scoped to the parent fragment, so sibling fragments share it. It is null when this
     * fragment is not nested.
     */
    private val communityGuideViewModel: HomeCommunityGuideViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it)[HomeCommunityGuideViewModel::class.java] }
    }
    private val totalGoldViewModel: TotalGoldViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[TotalGoldViewModel::class.java]
        }
    }

    private var playPupView: HomePlayPupView? = null

    private val playNowViewModel: HomePlayNowPupViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[HomePlayNowPupViewModel::class.java]
        }
    }

    private val directorViewModel: HomePopupDirectorViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[HomePopupDirectorViewModel::class.java]
        }
    }
    private val signRewardViewModel: HomeSignRewardGuideViewModel by viewModels()

    override fun getStatusBarColor(): Int {
        return Color.parseColor("#74BAF8")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // The root view is kept so its parent can be searched for the popup anchor.
        rootView = inflater.inflate(R.layout.fragment_homepage, container, false)
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        // The finish callback is released in onDestroy, not in onDestroyView.
        listWrapper?.unregisterFinishCallback()
    }

    override fun onPause() {
        super.onPause()
        takePhotoGuideHelper.dismissSvga()
    }

    override fun onResume() {
        super.onResume()
        PushReporter2.reportPushStart()
        totalGoldViewModel?.fetchTotalGoldCnt()
        StartupTimer.reportStartup()
        WellatoEvents.setCurrentPage(HomePageFragment::class.java)
        // Each return to the page requests every guide again.
        requestOtherGuides()
        listWrapper?.reportVisibleItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun shouldShowStatusBar(): Boolean {
        return true
    }

    /**
     * The take-photo guide gets the back press first. After that the press is consumed while the
     * play-now popup is showing.
     */
    override fun onBackPressed(): Boolean {
        if (takePhotoGuideHelper.isGuideInflated()) {
            return true
        }
        return playPupView?.isShowing() == true
    }

    override fun initView() {
        // This runs before the observers so every guide is bound to the shared director. When
        // there is no parent fragment the director is null.
        initDirectors()
        // The wrapper is built once, and later initView calls reuse the existing one.
        if (listWrapper == null) {
            val listRecyclerView: SwipeRecyclerView =
                requireView().findViewById(R.id.homeStudyRecy)
            val refreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.homeRefresh)
            // Show the back-to-top button once the list has scrolled past the screen length
            listWrapper = HomePageListWrapper(this, listRecyclerView, refreshLayout) { offset ->
                view?.findViewById<View>(R.id.mHomePageFloatingTopBtn)?.let {
                    // The back-to-top button shows once the offset reaches the screen's long side,
                    // e.g. 2400 or more on a 1080x2400 display.
                    it.visibility = if (offset >= ScreenMetrics.getInstance().longSide)  View.VISIBLE else  View.GONE
                }
            }
        }
        listWrapper?.initViewModel()
        pageGuideViewModel.showGuideWhenVisible(this, requireView() as ViewGroup)
        val buttonTop: View? = view?.findViewById(R.id.mHomePageFloatingTopBtn)
        buttonTop?.setOnClickListener {
            listWrapper?.scrollToTop()
        }
        initViewModel()

    }

    private fun initDirectors() {
        pageGuideViewModel.setTakePhotoGuideHelper(takePhotoGuideHelper)
        pageGuideViewModel.initDirector(directorViewModel)
        quickEntranceViewModel.initDirector(directorViewModel)
        communityGuideViewModel?.initDirector(directorViewModel)
        playNowViewModel?.initDirector(directorViewModel)
        signRewardViewModel.initDirector(directorViewModel)
    }

    private fun initViewModel() {
        // profileEntity must be set before requestPlayNowStatus, which reads it. The log above it
        // prints the previous value, not the new one.
        profileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner) {
            Logger.info("HomePageFragment") {
                "initViewModel $profileEntity"
            }
            profileEntity = it
            updateProfileInfo(it)
            requestPlayNowStatus()
        }

        totalGoldViewModel?.totalGoldCnt?.observe(viewLifecycleOwner) {
            listWrapper?.updateTotalGold(it)
        }

        globalMessageViewModel?.unreadMessageCount?.observe(viewLifecycleOwner) {
            listWrapper?.updateUnreadCount(it)
        }


        playNowViewModel?.visibleLiveData?.observe(viewLifecycleOwner) {
            Logger.info("HomePageFragment") {
                "playNowIsVisible $profileEntity"
            }
            // The popup opens only for grades 10 to 12 and only when the emitted value is true. It
            // is marked shown before it opens.
            if (profileEntity?.grade in 10..12 && it == true) {
                playNowViewModel?.hide()
                playPupView =
                    HomePlayPupView.showPopup(
                        this,
                        (rootView?.parent as? View)?.findViewWithTag<View>("StatusViewTag")
                    )?.also { view ->
                        view.setOnDismiss {
                            playNowViewModel?.dismiss()
                        }
                        view.setMessage(playNowViewModel?.playNowMessage?.bonus)
                    }
            }

        }
        quickEntranceViewModel.entranceData.observe(viewLifecycleOwner) {
            it?.let {
                // This waits until the fragment is resumed, so the guide is never laid over a page
                // that is not in front.
                lifecycleScope.launchWhenResumed {
                    val anchorView = quickEntranceViewModel.anchorView
                    if (anchorView != null) {
                        // The guide is marked shown before it is displayed, and the community
                        // guide is tried only after this one finishes. It is not shown while
                        // another guide holds the director's slot.
                        if (!quickEntranceViewModel.markGuideShown()) return@launchWhenResumed
                        guideHelper.showGuide(anchorView, it) {
                            quickEntranceViewModel.dismiss()
                            communityGuideViewModel?.showGuide()
                        }
                    }
                }
            }
        }
        directorViewModel?.currentGuideLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                // The guide that just ended is passed as exclude, so the others are requested
                // again but it is not.
                lifecycleScope.launchWhenResumed {
                    requestOtherGuides(it)
                }
            }
        }

        signRewardViewModel.rewardData.observe(viewLifecycleOwner) {
            if (it) {
                // This is marked before the dialog opens. Closing the dialog refreshes the gold
                // count.
                signRewardViewModel.markShownToday()
                SignRewardDialogFragment.show(childFragmentManager) {
                    totalGoldViewModel?.fetchTotalGoldCnt()
                }
            }

        }
    }

    fun refreshList() {
        listWrapper?.reload()
    }


    fun requestPlayNowStatus() {
        profileEntity?.grade?.let {
            // Grades 6 to 8 never request the play-now popup. The grade passed on falls back to 10
            // when the fragment has no activity.
            if (it !in 6..8) {
                playNowViewModel?.requestPlayNow(
                    activity?.let { ViewModelProvider(it)[ProfileInfoViewModel::class.java].getGrade() }
                        ?: 10)
            }
        }
    }

    /**
     * Every guide except exclude is asked to request again. The play-now guide is skipped until a
     * profile has loaded. exclude is compared by equality with each view model.
     */
    fun requestOtherGuides(exclude: IHomeGuide? = null) {
        if (exclude != quickEntranceViewModel) {
            quickEntranceViewModel.tryShow()
        }
        if (exclude != playNowViewModel && profileEntity != null) {
            requestPlayNowStatus()
        }
        if (exclude != signRewardViewModel) {
            signRewardViewModel.requestReward()
        }
    }


    fun updateProfileInfo(entity: ProfileEntity?) {
        Logger.info("HomePageFragment") { "updateProfileInfo Class ${entity?.grade} " }
        listWrapper?.updateProfile(entity)
        pushGradeToList(entity)
        entity?.grade?.let {
            WellatoEvents.setGrade(it)
        }
    }

    override fun onLoginStateChanged(
        curResult: LoginResult2?,
        preResult: LoginResult2?,
    ) {
        super.onLoginStateChanged(curResult, preResult)
        refreshList()
    }

    fun pushGradeToList(entity: ProfileEntity?) {
        listWrapper?.setGrade(entity?.grade)
    }
}
