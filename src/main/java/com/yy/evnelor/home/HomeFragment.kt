/*
 * Runs the home screen: a ViewPager of four tab fragments, a bottom tab bar, a side drawer and a
 * community guide bubble. onCreate fills the fragment list and subscribes to view models, and
 * initView then attaches the pager adapter and the click listeners. A tab click goes through
 * switchTab to the activity-scoped HomeTabIndexViewModel, and the index observer moves the pager,
 * highlights the bar item and locks or unlocks the drawer. Login changes push the new state into
 * HomeLoginViewModel and refetch the profile, whose grade gates the library tab. Back presses are
 * handled in order by the drawer, then the current tab, then a double-press exit.
 */
package com.yy.evnelor.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.doubt.list.DoubtTabs
import app.doubt.list.state.DoubtFirstInStore
import app.chapter.model.HomeTab.LibraryTab
import f.o.f.homeguide.HomeGuideTracker
import app.review.message.ReviewMessage
import app.review.pager.ReviewPagerAdapter
import app.evnelor.text.util.log.Logger
import app.wellato.recycler.WellatoEvents
import app.util2.VersionUtil
import app.evnelor.text.util.network.LoginChecker
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.my.MyTotalAnswerCntViewModel
import com.yy.evnelor.community.doubt.list.DoubtListFragment
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.component.uri.UriHandler
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.homepage.HomePageFragment
import com.yy.evnelor.home.homepage.guide.HomeCommunityGuideView
import com.yy.evnelor.home.homepage.guide.HomeCommunityGuideViewModel
import com.yy.evnelor.home.study.HomeStudyPageFragment
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.home.ui.HomeDrawerView
import com.yy.evnelor.home.viewmodel.HomeLoginViewModel
import com.yy.evnelor.home.viewmodel.HomeTabIndexViewModel
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.AppVersionViewModel
import com.yy.evnelor.my.model.CommunityInfoBean
import com.yy.evnelor.my.model.CommunityInfoViewModel
import com.yy.evnelor.my.model.MyFromViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.utils.ToastUtils
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 *  主页面
 */
@PresenterAttach(pClass = HomeFragmentPresenter::class)
class HomeFragment : LoginStateFragment<IHomeFragmentPresenter, IHomeFragmentView>(), IHomeFragmentView {

    /**
     * Bottom bar items in tab order, so list position, pager page and fragmentList index all
     * match; setTabSelected expects child 0 to be the icon and child 1 an optional TextView. Being
     * lateinit, it throws if read before initView assigns it.
     */
    private lateinit var mItemViews: List<ViewGroup>
    /**
     * Last profile from the observer; switchTab treats null the same as grade 0.
     */
    private var profileEntity: ProfileEntity? = null
    private var rootView: ViewGroup? = null

    private var drawerView: HomeDrawerView? = null

    private var mainPager: ViewPager? = null
    private var pagerAdapter: ReviewPagerAdapter? = null
    /**
     * Uptime in ms of the last back press that showed the exit toast.
     */
    private var lastBackPressTime = 0L



    /**
     * Falls back to 0 when the activity-scoped view model is unavailable or holds no index.
     */
    fun getCurrentTabIndex(): Int {
        return homeTabIndexViewModel?.getCurrentIndex() ?: 0
    }

    override fun onLogout() {
        super.onLogout()
        Logger.info("HomeFragment") {
            "onLoginOut"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the fragment of the selected tab.
        pagerAdapter?.getItem(getCurrentTabIndex())?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * fragmentList must be filled before observeViewModels, because the tab-index observer indexes
     * into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addTabFragments()
        observeViewModels()
        WellatoTracker.push(this)
        checkAppVersion()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Kept so initView can look up the pager and bottom bar; cleared again in onDetach.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home, container, false) as ViewGroup
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so bus messages such as openProfilePanel
        // arrive only while the view exists.
        EventBus.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        mainPager = null
        pagerAdapter = null
        fragmentList.clear()
        rootView = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pagerAdapter?.getItem(getCurrentTabIndex())?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        UriHandler.flushPendingUri()
    }

    override fun onStart() {
        super.onStart()
        // The answer count is requested on every start, but community info only for a logged-in
        // user, keyed by the current uid.
        myTotalAnswerCntViewModel?.requestAnswersCount()
        if (EvneLorManager.loginService().isLogin) {
            communityInfoViewModel.fetchCommunityInfo(EvneLorManager.uid)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
    }

    private fun addTabFragments() {
        // Insertion order defines tab indices 0 to 3; switchTab's grade check relies on 2 and the
        // drawer lock on 0.
        fragmentList.add(HomePageFragment())
        fragmentList.add(DoubtListFragment())
        fragmentList.add(HomeStudyPageFragment())
        fragmentList.add(MyFragment())
    }


    private fun observeViewModels() {
        profileInfoViewModel?.let { it ->
            it.getProfileInfo()?.let { mProfileInfo ->
                mProfileInfo.observe(this, Observer<ProfileEntity> { profile ->
                    Logger.info("HomeFragment") {
                        "mProfileInfo:" + profile
                    }
                    // The grade goes to WellatoEvents and is cached in profileEntity for
                    // switchTab's check.
                    WellatoEvents.setGrade(profile.grade)
                    profileEntity = profile
                })
            }
            // A grade saved elsewhere marks the profile as loading: read it back.
            it.getLoading().observe(this, Observer<Boolean> { loading -> if (loading) it.fetchProfile() })
            // Initial fetch, independent of the loading flag.
            it.fetchProfile()
        }


        homeTabIndexViewModel?.let { it ->
            it.getCurrentIndexLiveData()?.let { data ->
                data.observe(this, Observer<Int> { index ->
                    if (mainPager?.currentItem != index) {
                        // Tracking and paging happen only when the pager is elsewhere, so
                        // re-emitting the current index does not re-track the same page.
                        WellatoTracker.replaceFragment(fragmentList[index])
                        mainPager?.setCurrentItem(index, false)
                    }
                    // Runs on every emission, even when the pager is already on that page, so the
                    // bar stays in sync.
                    setTabSelected(index)

                    // The drawer opens only on the home tab; on the others it is locked closed so
                    // swipes cannot open it.
                    mMainDrawer?.setDrawerLockMode(if (index == 0) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                })
            }
        }

        homeLoginViewModel.loginState.observe(this, Observer<Boolean> { isLogin ->

            Logger.info("HomeFragment") {
                "homeLogin change loginStatus $isLogin  view状态 $drawerView"
            }

            if (!isLogin) {
                // On logout, community info is replaced with an empty KoBean so observers stop
                // showing the previous user's data.
                communityInfoViewModel.communityInfo.value = KoBean("", 0, "", CommunityInfoBean())
            }
        })

        communityGuideViewModel.visibleLiveData.observe(this, Observer<Boolean> { shouldShow ->
            lifecycleScope.launchWhenResumed {
                if (shouldShow) {
                    val anchor = communityGuideViewModel.anchorView
                    if (anchor != null) {
                        // Dismissal reports back through the view model.
                        communityGuideView.show(anchor) {
                            communityGuideViewModel.hideGuide()
                        }
                    }

                }
            }

        })
    }



    @MessageBinding
    fun openProfilePanel(profilePanelOpenEvent: ReviewMessage) {
        drawerView?.openDrawer()
    }

    override fun initView() {
        // 检查版本
        appVersionViewModel.appInfo.observe(
                viewLifecycleOwner, object : Observer<QuesConfigAppInfoEntity?> {
            override fun onChanged(entity: QuesConfigAppInfoEntity?) {
                // Missing entity or ext counts as version 0. Example: remote 120 against installed
                // 118 shows the dot, while remote 118 hides it.
                val ivRedDot = meIconRedDot
                val versionCode = entity?.ext?.versionCode ?: 0
                val currentVersionCode = VersionUtil.getVersionCode(RuntimeContext.appContext)
                ivRedDot.visibility = if (versionCode > currentVersionCode) View.VISIBLE else View.GONE // 如果有新版本则显示小红点
            }
        })
        // The companion LiveData keeps its last value, so a view observing later still receives
        // "me" and hides the dot.
        clearedTabBadge.observe(viewLifecycleOwner, Observer<String> { tab ->
            if (tab == "me") meIconRedDot.visibility = View.GONE
        })
        // Must follow the same order as fragmentList.
        mItemViews = listOf(
                homeLayout,
                doubtListLayout,
                libraryLayout,
                profileLayout
        )
        mainPager = rootView?.findViewById(R.id.main_pager)
        val bottomTabBar: ViewGroup? = rootView?.findViewById<ViewGroup>(R.id.main_bottom_bar)
        // Only a pager without an adapter gets a new ReviewPagerAdapter over fragmentList with the
        // child fragment manager; pagerAdapter is assigned only in this branch.
        if (mainPager?.adapter == null) {
            pagerAdapter = ReviewPagerAdapter(childFragmentManager, fragmentList)
            mainPager?.adapter = pagerAdapter
        } else {
            mainPager?.adapter?.notifyDataSetChanged()
        }
        if (drawerView == null) {
            // The header is inflated on the IO dispatcher, and the container is changed back on
            // Main because view hierarchy changes belong on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_profile_header_view, null)
                withContext(Dispatchers.Main) {
                    mHomeDrawerContainer?.removeAllViews()
                    mHomeDrawerContainer?.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    Logger.info("HomeFragment") {
                        "create HomeDrawerView"
                    }
                    // HomeDrawerView is created only if the drawer layout exists.
                    mMainDrawer?.let {
                        drawerView = HomeDrawerView(this@HomeFragment, getDialogManager(), it)
                    }
                }
            }
        }

        homeLayout?.setOnClickListener {
            switchTab(0)
            HomeGuideTracker.reportTabSwitch("home")
        }
        doubtListLayout.setOnClickListener {
            // The doubt list's current tab is set before switching so that the list opens on it.
            DoubtTabs.currentTab = "tab"
            HomeGuideTracker.reportTabSwitch("answer", HomeGuideTracker.isHomeGuideVisible(activity))
            switchTab(1)
        }

        // Gives the guide view model the doubt tab as its anchor, which the visibility observer
        // reads.
        communityGuideViewModel.setAnchor(doubtListLayout)

        takephoto.setOnClickListener {
            openCameraTab()
            EvneLorManager.navService.startTakePhoto()
            // Marks the doubt area as entered after starting the photo flow.
            DoubtFirstInStore.setFirstIn()
        }
        libraryLayout.setOnClickListener {
            switchTab(2)
            HomeGuideTracker.reportTabSwitch("practice")
        }
        val profileContainer = profileLayout
        if (profileContainer != null) {
            profileContainer.setOnClickListener(View.OnClickListener {
                val activity: FragmentActivity? = activity
                if (activity != null) {
                    // The activity-scoped MyFromViewModel receives "tab_me" so the me tab can tell
                    // it was entered from the bar.
                    val myFromViewModel = activity.viewModels<MyFromViewModel>().value
                    if (myFromViewModel != null) {
                        myFromViewModel.fromLiveData?.setValue("tab_me")
                    }
                }
                switchTab(3)
                reportMeTabClick()
            })
        }


        Logger.info("homeTest") {
            "设置login状态  " + EvneLorManager.loginService().isLogin
        }

        // Seeds the login view model with the current state when the view is set up.
        homeLoginViewModel.setLoginState(EvneLorManager.loginService().isLogin)

    }

    private fun reportMeTabClick() {
        HomeGuideTracker.reportTabSwitch("me")
    }

    private fun openCameraTab() {
        HomeGuideTracker.reportTabSwitch("camera", HomeGuideTracker.isDoubtListGuideVisible(activity))

        // Sends a camera-tab click event through EventReporter.
        EventReporter.report(EventBuilder
                .create()
                .eventId("10016")
                .label("0001")
                .put("key2", "tab_camera"))
    }

    private fun switchTab(index: Int) {
        // Out-of-range indices are ignored; with four fragments, index 4 returns here.
        if (fragmentList.size <= index) return
        // The library tab needs a grade above 0. A missing profile or grade 0 opens the
        // class-choice dialog instead, and its onFinish selects tab 2 directly without this check;
        // grade 3 passes straight through.
        if (index == 2 && (profileEntity?.grade ?: 0) <= 0) {
            WellatoEvents.setChoiceClassFrom(LibraryTab())
            ChoiceClassDialogFragment.show(parentFragmentManager, null, 0, object : ChoiceClassDialogFragment.OnChangeClassListener {
                override fun onFinish(grade: String) {
                    homeTabIndexViewModel?.setCurrentIndex(2)
                }
            }, null, true)
            return
        }

        // The pager is moved by the index observer, not here.
        homeTabIndexViewModel?.setCurrentIndex(index)
    }

    private fun setTabSelected(index: Int) {
        // Position counter compared with index to pick the one selected item; all others are
        // deselected.
        var i = 0
        for (itemView in mItemViews) {
            if (i == index) {
                itemView.getChildAt(0).setSelected(true)
                val textView = itemView.getChildAt(1) as? TextView
                // Selected text color; other items get the unselected color below.
                textView?.setTextColor(Color.parseColor("#3EA6FF"))
            } else {
                itemView.getChildAt(0).setSelected(false)
                val textView = itemView.getChildAt(1) as? TextView
                textView?.setTextColor(Color.parseColor("#888888"))
            }
            i++
        }
    }



    private fun checkAppVersion() {
        appVersionViewModel.requestAppInfo()
    }

    override fun onBackPressed(): Boolean {
        // Order: close an open drawer, then let the current tab consume the press, then the
        // double-press check.
        if (drawerView?.closeDrawerIfOpen() == true) return true
        val curr = pagerAdapter?.getItem(getCurrentTabIndex())
        if (curr is BaseFragment<*, *> && curr.onBackPressed()) {
            return true
        }
        val now = SystemClock.uptimeMillis()
        // Two presses within 1000 ms exit. Example: a press at 5000 shows the toast and stores
        // 5000; a press at 5600 (diff 600) finishes the activity, while one at 6200 (diff 1200)
        // shows the toast again and stores 6200.
        if (now - lastBackPressTime > 1000) {
            ToastUtils.showToast(requireActivity(), getString(R.string.click_agian_to_finish), Toast.LENGTH_SHORT)
            lastBackPressTime = now
            return true
        }
        activity?.finish()
        return super.onBackPressed()
    }

    override fun onLoginSuccess(loginResultData: LoginResult2) {
        Logger.info("HomeFragment") {
            "onLoginSuccess, uid=${loginResultData.account?.userId}"
        }
        super.onLoginSuccess(loginResultData)
        // The drawer is refreshed with the new login result after the base class handles it.
        drawerView?.handleLoginResult(loginResultData)
    }

    override fun onLoginStateChanged(loginResultData: LoginResult2?, now: LoginResult2?) {
        super.onLoginStateChanged(loginResultData, now)
        Logger.info("HomeFragment") {
            "onLoginState isLogin=${EvneLorManager.loginService().isLogin}"
        }
        homeLoginViewModel.setLoginState(EvneLorManager.loginService().isLogin)
        // Refetching keeps the cached grade tied to the current account.
        profileInfoViewModel?.fetchProfile()
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }




    /**
     * Built at construction with the fragment itself.
     */
    private val communityGuideView = HomeCommunityGuideView(this)
    /**
     * The guide, community info and login view models are fragment-scoped, while app version,
     * profile and tab index are activity-scoped and shared with other users of the same activity.
     */
    private val communityGuideViewModel: HomeCommunityGuideViewModel by viewModels()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * requireActivity throws if first accessed before attach; onCreate triggers the first access
     * through checkAppVersion.
     */
    private val appVersionViewModel: AppVersionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppVersionViewModel::class.java)
    } // 配置项ViewModel
    /**
     * Kotlin lazy caches the first result, so if the activity is null on first access this stays
     * null.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }

    private val homeTabIndexViewModel: HomeTabIndexViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(HomeTabIndexViewModel::class.java)
        }
    }
    private val myTotalAnswerCntViewModel: MyTotalAnswerCntViewModel? by lazy {
        activity
                ?.viewModels<MyTotalAnswerCntViewModel>()
                ?.value
    } // 答题总数ViewModel
    private val communityInfoViewModel: CommunityInfoViewModel by viewModels()

    private val homeLoginViewModel: HomeLoginViewModel by viewModels()

    companion object {
        // Process-wide, shared by every HomeFragment instance through changeMyTabBadge.
        private val clearedTabBadge = MutableLiveData<String>()

        /**
         * Hides the red dot of a bottom tab ("me" is the only one with a dot) until the next
         * version check shows it again.
         */
        fun changeMyTabBadge(tab: String) {
            clearedTabBadge.value = tab
        }

        fun checkNetworkAndToast(view: View) {
            val context = RuntimeContext.appContext
            // Uses the application context; with no network it shows a short no-network toast,
            // otherwise a long up-to-date message.
            if (!LoginChecker.isNetworkAvailable(context)) {
                val string = context.getResources().getString(R.string.no_net)
                ToastUtils.showToast(context, string, Toast.LENGTH_SHORT)
            } else {
                val string = context.getResources().getString(R.string.version_is_up_to_date)
                ToastUtils.showToast(context, string, Toast.LENGTH_LONG)
            }
        }

        fun reportClick(from: String) {
            // Reports a click with from stored under key1.
            EventReporter.report(EventBuilder
                    .create()
                    .eventId("10011")
                    .label("0012")
                    .put("key1", from))
        }
    }



}
