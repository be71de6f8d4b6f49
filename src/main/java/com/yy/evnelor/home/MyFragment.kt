/*
 * Builds the personal page shown in the "me" tab, filling one inflated layout from ViewModel data
 * and routing taps to other screens. In onCreate, observers are registered for profile, community
 * counts, gold total, practice record, medals, badge detail and app version. Each observer looks
 * its views up under rootView and writes into them. onStart triggers the fetches: profile,
 * practice record and medals only for a logged-in user, app info always. The observers redraw the
 * page when those results arrive. Login state passes through the shared HomeLoginViewModel. A
 * medal tap runs the chain showMedalBadge → selectedBadge → loadBadgeDetail → badgeDetailResult →
 * GainMedalDialogFragment.
 */
package com.yy.evnelor.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.gold.model.TotalGoldViewModel
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity
import com.yy.evnelor.home.ui.ChoiceClassDialogFragment
import com.yy.evnelor.home.viewmodel.HomeLoginViewModel
import com.yy.evnelor.invite.school.SchoolInfoHelper
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.medal.GainMedalDialogFragment
import com.yy.evnelor.medal.model.Badge
import com.yy.evnelor.medal.model.Medal
import com.yy.evnelor.medal.model.SingleMedalBean
import com.yy.evnelor.medal.vm.BadgeBagViewModel
import com.yy.evnelor.model.LeaderboardWebParams
import com.yy.evnelor.model.WebParams
import com.yy.evnelor.my.model.AppVersionViewModel
import com.yy.evnelor.my.model.CommunityInfoViewModel
import com.yy.evnelor.my.model.MyFromViewModel
import com.yy.evnelor.my.model.PracticeRecordViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.my.model.ProfileMedalViewModel
import com.yy.evnelor.practice.oldpractice.record.PracticeRecordFragment
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

import app.evnelor.text.FeedbackDialog
import app.evnelor.text.RuntimeContext
import evnelor.config.ApiEndpoints
import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import app.chapter.model.HomeTab.MeTab
import app.stats.report.StatsReporter
import app.evnelor.text.medal.result.MedalResult
import common.base.app.update.UpdateDialog
import app.util2.VersionUtil
import app.login.LoginResult2 as LoginResultData

import tv.athena.widget.image.CircleImageView

/**
 * Derives from LoginStateFragment, so onLoginStateChanged and onLoginSuccess arrive here. Because
 * isLoginRequired returns false, guests also see the page, and setAboutMeVisible switches between
 * the logged-in and logged-out headers.
 */
@PresenterAttach(pClass = MyFragmentPresenter::class)
class MyFragment : LoginStateFragment<IMyFragmentPresenter, IMyFragmentView>(), IMyFragmentView {

    /**
     * Inflated once and reused for the fragment's whole life. Every lookup reaches it through ?.,
     * so a call made before inflation changes nothing.
     */
    private var rootView: ViewGroup? = null
    private var classText: TextView? = null
    var nameText: TextView? = null
    private var updateSignText: TextView? = null
    private var updateLayout: ViewGroup? = null
    private var loginText: TextView? = null
    var signOutText: TextView? = null
    private var schoolText: TextView? = null
    /**
     * Last profile passed to updateProfileInfo. The class-edit and leaderboard taps read its
     * grade. While it is null, the class dialog gets a null grade and the leaderboard URL uses
     * grade 10.
     */
    private var profileEntity: ProfileEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment itself as lifecycle owner, not the view's, so they survive
        // onDestroyView. That works because rootView is kept and reused rather than rebuilt.
        initViewModel()
    }

    /**
     * 从feedback跳转回来的
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the feedback dialog's request code is handled. launchWhenResumed holds the toast
        // until the fragment is resumed, because results are delivered before onResume runs.
        if (requestCode == FeedbackDialog.requestCode) {
            lifecycleScope.launchWhenResumed {
                ToastUtils.showToast(
                    requireContext(),
                    getString(R.string.thank_you_for_rating_us),
                    Toast.LENGTH_LONG,
                    4,
                    Gravity.CENTER
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // Reusing the cached root keeps texts, visibilities and click listeners when the view is
        // requested again. attachToRoot is false because the fragment framework adds the returned
        // view to its container itself.
        if (rootView == null) {
            rootView = LayoutInflater.from(context)
                .inflate(R.layout.fragment_my, container, false) as ViewGroup
        }
        // Applied on every view creation, not only the first inflation.
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.WHITE)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The entry source is reported and then reset to "else", so a value written by whoever
        // opened the tab is counted once. A null or empty source is also reported as "else".
        val fromFlag = myFromModel?.fromLiveData?.value
        StatsReporter.reportTaskEntry(if (fromFlag?.isNotEmpty() == true) fromFlag else "else")
        myFromModel?.fromLiveData?.setValue("else")
    }

    override fun onStart() {
        super.onStart()
        // Guests get none of these fetches, so their profile, practice and medal panels keep
        // whatever state setAboutMeVisible left them in.
        if (EvneLorManager.loginService().isLogin) {
            profileInfoModel?.fetchProfile()
            practiceModel.fetchPracticeRecord(EvneLorManager.uid)
            profileMedalModel.fetchMedals(0L)
        }
        // Runs for guests too, so the update sign in updateVersion works without login.
        appVersionModel.requestAppInfo()
    }

    override fun isLoginRequired(): Boolean = false

    companion object {

    }

    /**
     * Caches the views that other methods read, then publishes the current login state so the
     * login observer can set up the header. Click handlers are attached last, because they use the
     * cached loginText, updateLayout and schoolText.
     */
    override fun initView() {
        nameText = rootView?.findViewById(R.id.mTvMeName)
        // This id and the edit label's id come from a different R class than the other layout ids.
        classText = rootView?.findViewById(com.solbevio.doubtgo.R.id.mTvClass)
        signOutText = rootView?.findViewById(R.id.profile_signout_lin)
        updateSignText = rootView?.findViewById(R.id.profile_update_sign_tv)
        loginText = rootView?.findViewById(R.id.profile_right_log_in)
        rootView?.findViewById<TextView>(com.solbevio.doubtgo.R.id.profile_right_edit)
        updateLayout = rootView?.findViewById(R.id.mUpdateLayout)
        schoolText = rootView?.findViewById(R.id.mTvSchool)

        // 初始化登录页面状态
        homeLoginModel?.setLoginState(EvneLorManager.loginService().isLogin)
        Logger.info("MyFragment") {
            "initView 966 检查登录信息 " +
                    "是否登录 ${EvneLorManager.loginService().isLogin}   " +
                    "个人信息 ${ profileInfoModel?.getProfileInfo()?.value }"
        }
        initClickListeners()
    }

    /**
     * true shows the about-me frame, its title and the logged-in header group, and hides the
     * logged-out header group; false reverses all four. VISIBLE is written only when a view is not
     * already visible, while GONE is always written.
     */
    fun setAboutMeVisible(isVisible: Boolean) {
        rootView?.findViewById<ConstraintLayout>(R.id.mFrameAboutMe)?.apply {
            if (isVisible) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
        rootView?.findViewById<TextView>(R.id.tv_about_me)?.apply {
            if (isVisible) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
        rootView?.findViewById<Group>(R.id.group_login_header)?.apply {
            if (isVisible) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
        rootView?.findViewById<Group>(R.id.group_logout_header)?.apply {
            if (isVisible) {
                visibility = View.GONE
            } else {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
        }
        // Showing does not bring these panels back; the medal and practice observers decide that
        // when their data arrives.
        if (!isVisible) {
            hideAchievement()
            hidePractice()
        }
    }

    /**
     * Reads the login service again instead of using newResult, so the shared ViewModel holds the
     * state the service reports after the base class has handled the change.
     */
    override fun onLoginStateChanged(newResult: LoginResultData?, oldResult: LoginResultData?) {
        super.onLoginStateChanged(newResult, oldResult)
        homeLoginModel?.setLoginState(EvneLorManager.loginService().isLogin)
    }

    /**
     * A getter, not a lazy property, so each access builds a new ViewModelLazy against the
     * activity's store. Each of these resolves to the same activity-scoped instance.
     * requireActivity throws if the fragment is not attached.
     */
    private val practiceModel: PracticeRecordViewModel
        get() {
            val storeOwner = requireActivity()
            return ViewModelLazy(
                PracticeRecordViewModel::class,
                { storeOwner.viewModelStore },
                { storeOwner.defaultViewModelProviderFactory }
            ).value
        }

    /**
     * Activity-scoped, so other screens of the same activity share this app-info instance.
     */
    private val appVersionModel by lazy {
        ViewModelProvider(requireActivity()).get(AppVersionViewModel::class.java)
    }
    /**
     * Scoped to the parent fragment. The lazy stores null when there is no parent at first access,
     * and from then on the login-state writes and the login observer are skipped.
     */
    private val homeLoginModel: HomeLoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(HomeLoginViewModel::class.java)
        }
    }
    /**
     * Activity-scoped and shared with other screens. Like the other lazies, it stays null if the
     * activity was missing at first access.
     */
    val profileInfoModel: ProfileInfoViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(ProfileInfoViewModel::class.java)
        }
    }
    /**
     * Scoped to this fragment alone, so its medal list is not shared with other screens.
     */
    internal val profileMedalModel by viewModels<ProfileMedalViewModel>(ownerProducer = { this })
    /**
     * Activity-scoped holder for the tab's entry source; onResume reports it and then resets it.
     */
    private val myFromModel: MyFromViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it).get(MyFromViewModel::class.java)
        }
    }
    /**
     * Fragment-scoped. Its selectedBadge and badgeDetailResult drive the medal detail dialog.
     */
    private val badgeBagModel by viewModels<BadgeBagViewModel>(ownerProducer = { this })

    private fun initClickListeners() {
        loginText?.setOnClickListener(MyLogInButtonClickListener)
        rootView?.findViewById<TextView>(R.id.mTvAboutUs)?.setOnClickListener(MyAboutClickListener)
        rootView?.findViewById<TextView>(R.id.mTvMyMistakeList)?.setOnClickListener(MyMistakeListClickListener)
        rootView?.findViewById<TextView>(R.id.mTvMyNoteBook)?.setOnClickListener {
            // A guest signs in first; onLoginSuccess then opens the note book.
            if (EvneLorManager.loginService().isLogin) {
                EvneLorManager.navService.startNoteBookList()
            } else {
                // This tag must match the branch in onLoginSuccess, otherwise the note book does
                // not open after sign-in.
                EvneLorManager.navService.startLogin("LOGIN_FROM_MY_MY_NOTE")
            }
        }
        rootView?.findViewById<TextView>(R.id.mTvPlaylist)?.setOnClickListener {
            StatsReporter.reportMePageVisit(profileInfoModel?.getGrade())
            EvneLorManager.navService.startPlaylist("me")
        }
        rootView?.findViewById<ConstraintLayout>(R.id.constrain_practice)?.setOnClickListener {
            NavManager.instance.pushFragment(PracticeRecordFragment::class)
        }
        rootView?.findViewById<TextView>(R.id.mTvFeedback)?.setOnClickListener {
            StatsReporter.reportEvent0014()
            FeedbackDialog.show(
                requireActivity(),
                "me"
            )
        }
        rootView?.findViewById<ConstraintLayout>(R.id.mFrameAboutMe)?.setOnClickListener(MyProfileAboutClickListener)
        updateLayout?.setOnClickListener(MyHomeClickListener)
        rootView?.findViewById<TextView>(R.id.profile_right_edit)
            ?.setOnClickListener {
                // Grade 0 is passed to the dialog as "10", and grade 7 as "7". With no profile
                // yet, grade is null.
                val grade = profileEntity?.let {
                    if (it.grade == 0) "10" else it.grade.toString()
                }
                // Records the entry point before the dialog opens, so whatever reads it sees this
                // tab as the source.
                WellatoEvents.setChoiceClassFrom(MeTab())
                ChoiceClassDialogFragment.show(parentFragmentManager, grade, R.string.choose_class_dialog_msg_common, object :
                    ChoiceClassDialogFragment.OnChangeClassListener {
                    // Only the edit label is changed here. classText and profileEntity keep the
                    // old grade until the next profile update arrives.
                    override fun onFinish(grade: String) {
                        rootView?.findViewById<TextView>(R.id.profile_right_edit)?.text =
                            "Class $grade"
                    }
                })
            }
        rootView?.findViewById<LinearLayout>(R.id.mDrawerAnswers)
            ?.setOnClickListener(MyUpdateClickListener)
        rootView?.findViewById<LinearLayout>(R.id.mDrawerAskDoubts)
            ?.setOnClickListener(MyDoubtsClickListener)
        rootView?.findViewById<LinearLayout>(R.id.mDrawerFollowing)
            ?.setOnClickListener(MyProfileUidClickListener)
        rootView?.findViewById<LinearLayout>(R.id.mDrawerFollower)
            ?.setOnClickListener(MyUidAltClickListener)
        rootView?.findViewById<ImageView>(R.id.mIvAvatarEdit)
            ?.setOnClickListener(MyStartProfileClickListener)
        rootView?.findViewById<CircleImageView>(R.id.mAvatarImg)
            ?.setOnClickListener(MyLoggedInProfileClickListener)
        rootView?.findViewById<TextView>(R.id.mTvMeGold)
            ?.setOnClickListener(MyTotalCoinsClickListener)
        rootView?.findViewById<TextView>(R.id.tv_leaderboard)?.setOnClickListener {
            StatsReporter.reportEvent0037()
            EvneLorManager.navService.startLeaderboardWeb(LeaderboardWebParams().apply {
                // For grade 8 the URL ends with "?from=me&grade=8", and with no profile it uses
                // grade=10. Unlike the class dialog, a grade of 0 is passed through unchanged
                // here.
                url = ApiEndpoints.instance.getMostAdvancedUrl() +
                    "?from=me&grade=${profileEntity?.grade ?: 10}"
                title = getString(R.string.the_most_advanced)
                mustLogin = true
            })
        }
        schoolText?.setOnClickListener {
            SchoolInfoHelper.enterSchoolInfoFragment(context)
        }
    }

    private fun initViewModel() {
        // Both this observer and the community observer write mTvMeGold, so the value that arrived
        // last is shown.
        totalGoldModel?.totalGoldCnt?.observe(this) {
            rootView?.findViewById<TextView>(R.id.mTvMeGold)?.text = it.toString()
        }
        // Every profile change also refetches the practice record for the current uid.
        profileInfoModel?.getProfileInfo()?.observe(this) {
            Logger.info("MyFragment") { "profileInfo changed $it" }
            practiceModel.fetchPracticeRecord(EvneLorManager.uid)
            updateProfileInfo(it)
        }
        // Pages that saved the profile flag it as loading; it is read back from the server.
        profileInfoModel?.getLoading()?.observe(this) {
            // Each true value starts another fetch, and the result reaches the profile observer
            // above.
            if (it) profileInfoModel?.fetchProfile()
        }
        appVersionModel.appInfo.observe(this) {
            updateVersion(it)
        }

        homeLoginModel?.loginState?.observe(this, MyFragmentLoginObserver(this))
        profileMedalModel.medals.observe(this) {
            // Checks login again because medals can arrive after the user has signed out; in that
            // case the panel is hidden instead.
            if (EvneLorManager.loginService().isLogin) {
                refreshAchievementPanel(it)
            } else {
                rootView?.findViewById<ConstraintLayout>(R.id.constraint_achievement)?.visibility =
                    View.GONE
            }
        }

        communityInfoModel?.communityInfo?.observe(this) {
            // Only code 0 updates the counters. Any other code leaves the previously shown numbers
            // in place.
            if (it.code == 0) {
                rootView?.findViewById<TextView>(R.id.mTvMeGold)?.text =
                    it.result.coins.toString()
                rootView?.findViewById<TextView>(R.id.mTvDrawerFollowNum)?.text =
                    it.result.following.toString()
                rootView?.findViewById<TextView>(R.id.mTvDrawerFollowerNum)?.text =
                    it.result.followers.toString()
                rootView?.findViewById<TextView>(R.id.mTvDrawerAskDoubtNum)?.text =
                    it.result.askedDoubts.toString()
                rootView?.findViewById<TextView>(R.id.mTvDrawerAnswerNum)?.text =
                    it.result.answers.toString()
            }
        }
        practiceModel.practiceRecord.observe(this) {
            if (it.code == 0) {
                // A cumulative time of 0 hides the whole practice panel, whatever the progress
                // list contains.
                if (it.result.cumulativeTime == 0) {
                    rootView?.findViewById<ConstraintLayout>(R.id.constrain_practice)?.visibility =
                        View.GONE
                } else {
                    rootView?.findViewById<ConstraintLayout>(R.id.constrain_practice)?.visibility =
                        View.VISIBLE
                    setPracticeTimeText(it.result.cumulativeTime)
                    rootView?.findViewById<TextView>(R.id.tv_total_num)?.text =
                        it.result.practiceCount.toString()
                    rootView?.findViewById<TextView>(R.id.tv_process)?.text =
                        it.result.accuracyRate.toString()
                    // subject ids: 1 math, 2 physics, 3 chemistry, 4 biology
                    for (subjectProgress in it.result.progressList) {
                        when (subjectProgress.subjectId) {
                            1 -> {
                                setMathPracticeVisible(true)
                                rootView?.findViewById<TextView>(R.id.tv_math_process)?.text =
                                    subjectProgress.progress.toString() + "%"
                                rootView?.findViewById<ProgressBar>(R.id.pb_math)?.progress =
                                    subjectProgress.progress
                            }
                            2 -> {
                                setPhysicsPracticeVisible(true)
                                rootView?.findViewById<TextView>(R.id.tv_physics_process)?.text =
                                    subjectProgress.progress.toString() + "%"
                                rootView?.findViewById<ProgressBar>(R.id.pb_physics)?.progress =
                                    subjectProgress.progress
                            }
                            3 -> {
                                setChemistryPracticeVisible(true)
                                rootView?.findViewById<TextView>(R.id.tv_chemistry_process)?.text =
                                    subjectProgress.progress.toString() + "%"
                                rootView?.findViewById<ProgressBar>(R.id.pb_chemistry)?.progress =
                                    subjectProgress.progress
                            }
                            4 -> {
                                setBiologyPracticeVisible(true)
                                rootView?.findViewById<TextView>(R.id.tv_biology_process)?.text =
                                    subjectProgress.progress.toString() + "%"
                                rootView?.findViewById<ProgressBar>(R.id.pb_biology)?.progress =
                                    subjectProgress.progress
                            }
                        }
                    }
                    // Hides the rows the loop did not touch. For a list with ids [1, 3], math and
                    // chemistry stay visible and physics and biology are hidden. With four or more
                    // entries nothing is hidden here.
                    if (it.result.progressList.size < 4) {
                        val subjectList = it.result.progressList.map {
                            it.subjectId
                        }
                        setMathPracticeVisible(subjectList.contains(1))
                        setPhysicsPracticeVisible(subjectList.contains(2))
                        setChemistryPracticeVisible(subjectList.contains(3))
                        setBiologyPracticeVisible(subjectList.contains(4))
                    }
                }
            }
        }
        // On code 0, the dialog takes the image URL from the selected badge and the time,
        // description and series name from the result. Any other code shows the no-network toast
        // instead.
        badgeBagModel.badgeDetailResult.observe(this) {
            if (it.code == 0) {
                badgeBagModel.selectedBadge.value?.let { item ->
                    GainMedalDialogFragment.show(
                        childFragmentManager, SingleMedalBean(
                            item.medalUrl,
                            it.result.time,
                            it.result.description,
                            it.result.seriesName
                        )
                    )
                }
            } else {
                ToastUtils.showToast(context, getString(R.string.no_net), Toast.LENGTH_SHORT)
            }
        }
        // Fires when showMedalBadge sets a badge, and requests its details by id.
        badgeBagModel.selectedBadge.observe(this) {
            badgeBagModel.loadBadgeDetail(it.id)
        }

    }

    /**
     * Same pattern as the other three subject rows: VISIBLE is written only when the row is not
     * already visible, and GONE is always written.
     */
    private fun setMathPracticeVisible(shouldShow: Boolean) {
        rootView?.findViewById<ConstraintLayout>(R.id.mMathPractice)?.apply {
            if (shouldShow) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setPhysicsPracticeVisible(shouldShow: Boolean) {
        rootView?.findViewById<ConstraintLayout>(R.id.mPhysicsPractice)?.apply {
            if (shouldShow) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setChemistryPracticeVisible(shouldShow: Boolean) {
        rootView?.findViewById<ConstraintLayout>(R.id.mChemistryPractice)?.apply {
            if (shouldShow) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setBiologyPracticeVisible(shouldShow: Boolean) {
        rootView?.findViewById<ConstraintLayout>(R.id.mBiologyPractice)?.apply {
            if (shouldShow) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Splits a number of seconds into visible parts. For example, 45 shows only "45" seconds. 125
     * shows 2 minutes and 5 seconds (125 / 60 = 2, 125 % 60 = 5). 3725 shows 1 hour, 2 minutes and
     * 5 seconds (3725 / 3600 = 1, (3725 % 3600) / 60 = 2, 3725 % 60 = 5).
     */
    private fun setPracticeTimeText(timeSecond: Int) {
        when {
            timeSecond < 60 -> {
                rootView?.findViewById<TextView>(R.id.tv_time_hour_num)?.visibility = View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_hour)?.visibility =
                    View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_min_num)?.visibility = View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_minute)?.visibility =
                    View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.text =
                    timeSecond.toString()
            }
            // Below one hour the hour fields are hidden and the minutes and seconds are shown.
            timeSecond < 60 * 60 -> {
                rootView?.findViewById<TextView>(R.id.tv_time_hour_num)?.visibility = View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_hour)?.visibility =
                    View.GONE
                rootView?.findViewById<TextView>(R.id.tv_time_min_num)?.visibility = View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_minute)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_min_num)?.text =
                    (timeSecond / 60).toString()

                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.text =
                    (timeSecond % 60).toString()
            }
            else -> {
                rootView?.findViewById<TextView>(R.id.tv_time_hour_num)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_hour)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_hour_num)?.text =
                    (timeSecond / 3600).toString()

                rootView?.findViewById<TextView>(R.id.tv_time_min_num)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_minute)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_min_num)?.text =
                    ((timeSecond % 3600) / 60).toString()

                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second)?.visibility =
                    View.VISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time_second_num)?.text =
                    (timeSecond % 60).toString()
            }
        }
    }

    /**
     * Public, and also called by setAboutMeVisible(false) to hide the panel for logged-out users.
     */
    fun hidePractice() {
        rootView?.findViewById<ConstraintLayout>(R.id.constrain_practice)?.visibility = View.GONE
    }

    /**
     * Parent-scoped. When the fragment has no parent this is null and the community counters are
     * never bound.
     */
    private val communityInfoModel: CommunityInfoViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(CommunityInfoViewModel::class.java)
        }
    }
    /**
     * Resolves the gold-total ViewModel in the parent fragment's scope. It is null when there is
     * no parent at first access.
     */
    private val totalGoldModel: TotalGoldViewModel? by lazy {
        parentFragment?.viewModels<TotalGoldViewModel>()?.value
    }

    /**
     * 刷新成就面板数据
     */
    private fun refreshAchievementPanel(medalResult: MedalResult) {
        // A panel that is already visible is never hidden here; its content is redrawn only when
        // shouldShow is true. A hidden panel becomes visible only when shouldShow is true, and
        // otherwise stays gone.
        rootView?.findViewById<ConstraintLayout>(R.id.constraint_achievement)?.also { panel ->
            if (panel.visibility == View.VISIBLE) {
                if (medalResult.shouldShow()) {
                    showAchievements(medalResult)
                }
            } else {
                if (medalResult.shouldShow()) {
                    rootView?.findViewById<ConstraintLayout>(R.id.constraint_achievement)
                        ?.let { panel ->
                            panel.visibility = View.VISIBLE
                            showAchievements(medalResult)
                        }
                } else {
                    rootView?.findViewById<ConstraintLayout>(R.id.constraint_achievement)
                        ?.let { panel ->
                            panel.visibility = View.GONE
                        }
                }
            }
        }
    }

    /**
     * With a count of 0, all three slots get the unknown icon and the frame tap is removed. The
     * tip and the link to the medal description page are shown instead of the number. Otherwise
     * the count is shown, the frame opens the badge bag, and images are drawn from the medal list.
     */
    private fun showAchievements(achievement: MedalResult) {
        if (achievement.medals().count == 0) {
            // empty
            rootView?.findViewById<ImageView>(R.id.iv_first_medal)
                ?.setImageResource(R.drawable.icon_medal_unknown)
            rootView?.findViewById<ImageView>(R.id.iv_second_medal)
                ?.setImageResource(R.drawable.icon_medal_unknown)
            rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                ?.setImageResource(R.drawable.icon_medal_unknown)
            rootView?.findViewById<ConstraintLayout>(R.id.frame_achievement)
                ?.setOnClickListener(null)
            rootView?.findViewById<TextView>(R.id.mTvAchievementNum)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.mTvNoAchievementTip)?.visibility =
                View.VISIBLE
            rootView?.findViewById<TextView>(R.id.mTvGetMore)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.mTvGetMore)?.setOnClickListener {
                StatsReporter.reportEvent0025()
                EvneLorManager.navService.startBadgeBagWeb(WebParams().apply {
                    url = ApiEndpoints.instance.medalDescriptionUrl
                    title = getString(R.string.medal_description)
                    enableRefresh = false
                    mustLogin = true
                })
            }
        } else {
            // no empty, data
            rootView?.findViewById<TextView>(R.id.mTvNoAchievementTip)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.mTvGetMore)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.mTvAchievementNum)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.mTvAchievementNum)?.text =
                achievement.medals().count.toString()
            // Reads the current LiveData value when tapped, so the reported count can be newer
            // than the one drawn on screen.
            rootView?.findViewById<ConstraintLayout>(R.id.frame_achievement)?.setOnClickListener {
                profileMedalModel.medals.value?.let {
                    StatsReporter.reportMedalShow(it.medals().count.toString())
                }
                EvneLorManager.navService.startBadgeBag(EvneLorManager.uid)
            }
            // Slots are chosen by the list's size, not by count. In the one- and two-medal cases,
            // the unused slots get the unknown icon and their click listeners are cleared, so a
            // tap cannot open a medal from an earlier list.
            when (achievement.medals().list.size) {
                0 -> {
                    rootView?.findViewById<ImageView>(R.id.iv_first_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                    rootView?.findViewById<ImageView>(R.id.iv_second_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                }
                1 -> {
                    // Both drawable arguments are the unknown-medal icon, so a missing image looks
                    // the same as an empty slot.
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_first_medal),
                        achievement.medals().list[0].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_first_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 0)
                        }
                    }
                    rootView?.findViewById<ImageView>(R.id.iv_second_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                    rootView?.findViewById<ImageView>(R.id.iv_second_medal)
                        ?.setOnClickListener(null)
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                        ?.setOnClickListener(null)
                }
                2 -> {
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_first_medal),
                        achievement.medals().list[0].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_first_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 0)
                        }
                    }
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_second_medal),
                        achievement.medals().list[1].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_second_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 1)
                        }
                    }
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                        ?.setImageResource(R.drawable.icon_medal_unknown)
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)
                        ?.setOnClickListener(null)
                }
                3 -> {
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_first_medal),
                        achievement.medals().list[0].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_first_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 0)
                        }
                    }
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_second_medal),
                        achievement.medals().list[1].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_second_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 1)
                        }
                    }
                    ImageManager.show(
                        context,
                        rootView?.findViewById(R.id.iv_third_medal),
                        achievement.medals().list[2].medalUrl,
                        R.drawable.icon_medal_unknown,
                        R.drawable.icon_medal_unknown
                    )
                    rootView?.findViewById<ImageView>(R.id.iv_third_medal)?.let {
                        it.setOnClickListener {
                            showMedalBadge(achievement.medals().list, 2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes a Badge built from the medal's id and URL, and the selectedBadge observer loads
     * its details. The index must lie inside the list; callers pass only 0, 1 or 2 in branches
     * where the list has at least that many entries.
     */
    private fun showMedalBadge(medals: List<Medal>, index: Int) {
        medals[index].let { medal ->
            badgeBagModel.selectedBadge.value = Badge(medal.id, "", medal.medalUrl, false)
        }
    }

    override fun onLoginSuccess(loginResultData: LoginResultData) {
        super.onLoginSuccess(loginResultData)
        // Continues the action a guest started before signing in. Other login sources need nothing
        // further here.
        when (loginResultData.from) {
            "LOGIN_FROM_MY_MY_NOTE" -> {
                EvneLorManager.navService.startNoteBookList()
            }
        }
    }

    fun hideAchievement() {
        rootView?.findViewById<ConstraintLayout>(R.id.constraint_achievement)?.visibility = View.GONE
    }

    /**
     * One dialog instance is created lazily and reused for every update tap.
     */
    private val updateDialog: UpdateDialog by lazy {
        UpdateDialog()
    }

    //更新版本
    private fun updateVersion(appInfo: QuesConfigAppInfoEntity?) {
        appInfo?.let { entity ->
            Logger.info("MyFragment") { "updateVersion $entity" }
            // A newer remote build shows the sign and replaces the layout's earlier click handler
            // with one that opens the update dialog; for example, remote 120 against installed
            // 118. Otherwise the sign becomes INVISIBLE, which keeps its space, and the handler
            // already set is left in place. A null appInfo changes nothing.
            if (entity.ext.versionCode > VersionUtil.getVersionCode(RuntimeContext.appContext)) {
                updateSignText?.visibility = View.VISIBLE
                updateLayout?.setOnClickListener {
                    HomeFragment.changeMyTabBadge("me")
                    getDialogManager().showDialog(updateDialog)
                }
            } else {
                updateSignText?.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateProfileInfo(profileEntity: ProfileEntity?) {
        // A null profile is ignored and the last shown profile stays on screen.
        profileEntity?.let {
            this.profileEntity = it
            Logger.info("MyFragment") { "updateProfileInfo ${this.profileEntity}" }
            // A grade of 0 or below shows the localized class word with 10. Any other grade shows
            // "Class" plus the number, for example "Class 7".
            val gradeText =
                if (it.grade <= 0) "${getString(R.string.Class)} 10" else "Class ${it.grade}"

            val nickName = ProfileEntity.formatNickName(it.nickName)
            if (!it.schoolName.isNullOrBlank()) {
                // takeIf returns null when the view is already visible, so the assignment inside
                // also is skipped in that case.
                schoolText?.takeIf { schoolView -> schoolView.visibility != View.VISIBLE }
                    .also { schoolView -> schoolView?.visibility = View.VISIBLE }
                schoolText?.text = it.schoolName
            } else {
                schoolText?.visibility = View.GONE
            }

            nameText?.text = nickName
            classText?.text = gradeText
            rootView?.findViewById<TextView>(R.id.edit_about_me)?.text = it.introduce
            rootView?.findViewById<TextView>(R.id.profile_right_edit)?.text = gradeText
            ImageManager.show(
                context,
                rootView?.findViewById(R.id.mAvatarImg),
                it.avatarUrl,
                R.drawable.person_admin_pic_drawable,
                R.drawable.person_admin_pic_drawable
            )
            // Gender 1 shows the female icon and 2 shows the male icon, each together with the
            // divider. Any other value hides both the icon and the divider.
            when (it.gender) {
                1 -> {
                    rootView?.findViewById<ImageView>(R.id.mIvGender)?.visibility = View.VISIBLE
                    rootView?.findViewById<View>(R.id.mMyGenderDivider)?.visibility = View.VISIBLE
                    rootView?.findViewById<ImageView>(R.id.mIvGender)?.setImageResource(R.drawable.ic_my_detail_female)
                }
                2 -> {
                    rootView?.findViewById<ImageView>(R.id.mIvGender)?.visibility = View.VISIBLE
                    rootView?.findViewById<View>(R.id.mMyGenderDivider)?.visibility = View.VISIBLE
                    rootView?.findViewById<ImageView>(R.id.mIvGender)?.setImageResource(R.drawable.ic_my_detail_male)
                }
                else -> {
                    rootView?.findViewById<ImageView>(R.id.mIvGender)?.visibility = View.GONE
                    rootView?.findViewById<View>(R.id.mMyGenderDivider)?.visibility = View.GONE
                }
            }
        }
    }
}
