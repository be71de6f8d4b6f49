package com.yy.evnelor.home.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.MyDoubtsHelper
import com.yy.evnelor.community.friends.my.MyPostFragment
import com.yy.evnelor.community.friends.my.model.MyPostWellato
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.config.entity.QuesConfigAppInfoEntity
import com.yy.evnelor.home.HomeFragment
import com.yy.evnelor.home.viewmodel.HomeLoginViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.message.MessageFragment
import com.yy.evnelor.message.viewmodel.GlobalMessageViewModel
import com.yy.evnelor.my.model.AppVersionViewModel
import com.yy.evnelor.my.model.CommunityInfoBean
import com.yy.evnelor.my.model.CommunityInfoViewModel
import com.yy.evnelor.my.model.MyFromViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.widget.dialog.DialogLinkManager
import app.login.LoginResult2
import app.evnelor.text.FeedbackDialog
import app.evnelor.text.RuntimeContext
import app.chapter.model.HomeTab
import app.myanswer.AnswerTabTracker
import app.myanswer.MyAnswerEntry
import follow.action.FollowerActions
import follow.action.FollowingActions
import mypost.state.FriendAbTestGate
import app.wellato.recycler.WellatoEvents
import app.evnelor.text.util.log.Logger
import app.stats.report.StatsReporter
import common.base.app.update.UpdateDialog
import app.util2.SharedPrefsManager
import app.util2.VersionUtil
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import tv.athena.widget.image.CircleImageView

/**
 * 首页抽屉视图管理器：集中管理 [DrawerLayout] 侧边栏（个人信息、社区统计、各功能入口）。
 */
class HomeDrawerView(
    private val mFragment: Fragment,
    private val dialogLinkManager: DialogLinkManager,
    private val mDrawerView: DrawerLayout
) {
    // 懒加载：升级弹窗、消息未读 ViewModel
    private val updateDialog: UpdateDialog by lazy { UpdateDialog("profile") }
    /**
     * Scoped to the activity, not the fragment. It is null when the fragment has no activity, and
     * then the unread observer below is never registered.
     */
    private val globalMessageViewModel: GlobalMessageViewModel? by lazy {
        mFragment.activity?.let { ViewModelProvider(it)[GlobalMessageViewModel::class.java] }
    }
    // 侧边栏根视图
    val rootView: ConstraintLayout = mDrawerView.findViewById(R.id.mProfileRootLayout)

    /**
     * Must stay below rootView. Kotlin runs initializers in declaration order, and setupObservers
     * reads rootView. The lazy properties and the getter-based communityInfoViewModel are safe to
     * use from here.
     */
    init {
        setupObservers()
    }

    /**
     * A custom getter with no backing field, so it can be read from init although it is declared
     * later. Each read goes through the fragment's viewModels delegate.
     */
    private val communityInfoViewModel: CommunityInfoViewModel
        get() = mFragment.viewModels<CommunityInfoViewModel>().value

    /** 打开侧边栏（从左侧滑入） */
    fun openDrawer() {
        // Uses absolute LEFT, as closeDrawerIfOpen does. The drawer's layout gravity must resolve
        // to the left edge.
        mDrawerView.openDrawer(Gravity.LEFT)
    }

    /** 侧边栏状态监听：打开时上报统计 */
    class HomeDrawerListener : DrawerLayout.DrawerListener {
        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        /**
         * Only the open event is reported. Slide, close and state changes do nothing.
         */
        override fun onDrawerOpened(drawerView: View) {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10011")
                    .label("0001"))
        }
        override fun onDrawerClosed(drawerView: View) {}
        override fun onDrawerStateChanged(newState: Int) {}
    }

    /** 空实现的点击监听，用于消费侧边栏根布局的点击 */
    object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    // ---- 以下为侧边栏各功能入口的 View.OnClickListener 实现 ----

    object AboutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10011")
                    .label("0008"))
            EvneLorManager.navService.startAbout()
        }
    }

    object MistakeListClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            StatsReporter.reportFromBanner("profile")
            EvneLorManager.navService.startMistakeList("profile")
        }
    }

    object EnvSettingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.navService.startEnvSetting()
        }
    }

    object PlaylistClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10022")
                    .label("0013")
                    .put("key1", "profile")
                    .put("key2", WellatoEvents.grade))
            EvneLorManager.navService.startPlaylist("profile")
        }
    }

    object AnswersClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StatsReporter.reportSourceClick("profile")
            // The source is set before opening so the answers page sees MyAnswerTab.
            WellatoEvents.setMyAnswerFrom(AnswerTabTracker.TabSource.ProfileSource())
            MyAnswerEntry.openMyAnswers(v.context)
        }
    }

    object AskDoubtsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StatsReporter.reportFromEntry("profile")
            MyDoubtsHelper.enterMyDoubtsFragment(v.context, "LOGIN_FROM_MY_DOUBTS_PROFILE", "profile")
        }
    }

    object FollowingClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StatsReporter.reportTypeSelect("profile")
            // Passes the current user's uid from EvneLorManager.
            FollowingActions.openFollowing(v.context, EvneLorManager.uid, "profile")
        }
    }

    object ProfileClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StatsReporter.reportShareClick("profile")
            FollowerActions.openFollowers(v.context, EvneLorManager.uid, "profile")
        }
    }

    object MyPostClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            MyPostWellato.reportEvent(MyPostWellato.PostSource.ProfileSource().source)
            WellatoEvents.setMyPostFrom(MyPostWellato.PostSource.ProfileSource())
            MyPostFragment.enter(v.context)
        }
    }

    object MessageClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            StatsReporter.reportFromPage("profile")
            // Message pages use setMessageFrom, not setFrom.
            WellatoEvents.setMessageFrom(AnswerTabTracker.TabSource.ProfileSource())
            MessageFragment.enter(v.context, "LOGIN_FROM_MESSAGE_PROFILE", "profile")
        }
    }

    object HomeProfileClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            HomeFragment.reportClick("profile")
            // Same behaviour as ProfileUpdateHiddenClickListener; they are kept as separate
            // objects for the two update states.
            HomeFragment.checkNetworkAndToast(v)
        }
    }

    object ProfileUpdateHiddenClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            HomeFragment.reportClick("profile")
            HomeFragment.checkNetworkAndToast(v)
        }
    }

    object LoginButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.navService.startLogin("LOGIN_FROM_DRAWER_LOGIN_BTN")
        }
    }

    /**
     * 绑定侧边栏所有点击事件处理器
     */
    private fun bindClickListeners() {
        // 根布局设置空点击监听
        mDrawerView.findViewById<ConstraintLayout>(R.id.mProfileRootLayout)?.setOnClickListener(NoOpClickListener)

        // 按运行环境控制设置区显隐
        val profileSettingLayout = rootView.findViewById<LinearLayout>(R.id.mProfileSettingLayout)
        if (profileSettingLayout != null) {
            // The settings section is visible only in internal or debug runtimes.
            if (RuntimeContext.isInternalOrDebug()) {
                profileSettingLayout.visibility = View.VISIBLE
            } else {
                profileSettingLayout.visibility = View.GONE
            }
        }

        // About 入口文字
        rootView.findViewById<TextView>(R.id.mTvDrawerAbout)?.setOnClickListener(AboutClickListener)

        // 错题本入口
        rootView.findViewById<TextView>(R.id.mTvDrawerMistakeList)?.setOnClickListener(MistakeListClickListener)

        // 环境设置入口
        rootView.findViewById<TextView>(R.id.mEnvSettings)?.setOnClickListener(EnvSettingClickListener)

        // 反馈入口
        rootView.findViewById<TextView>(R.id.mFeedbacks)?.setOnClickListener {
            EventReporter.report(
                EventBuilder.create()
                    .eventId("10011")
                    .label("0011")
                    .put("key1", "me"))

            // Uses the drawer's context, and "me" as the source, as in the event above.
            FeedbackDialog.show(mDrawerView.context, "me")
        }

        // 播放单入口
        rootView.findViewById<TextView>(R.id.mTvDrawerPlayList)?.setOnClickListener(PlaylistClickListener)

        // 我的回答入口
        rootView.findViewById<LinearLayout>(R.id.mDrawerAnswers)?.setOnClickListener(AnswersClickListener)

        // 我的疑问入口
        rootView.findViewById<LinearLayout>(R.id.mDrawerAskDoubts)?.setOnClickListener(AskDoubtsClickListener)

        // 关注数入口
        rootView.findViewById<LinearLayout>(R.id.mDrawerFollowing)?.setOnClickListener(FollowingClickListener)

        // 粉丝数入口
        rootView.findViewById<LinearLayout>(R.id.mDrawerFollower)?.setOnClickListener(ProfileClickListener)

        // 我的帖子入口（按 AB 实验开关显隐）
        rootView.findViewById<TextView>(R.id.mTvDrawerPost)?.let { postEntry ->
            // Only the control group sees the post entry; every other group has it hidden.
            if (FriendAbTestGate.isControlGroup()) {
                if (postEntry.visibility != View.VISIBLE) postEntry.visibility = View.VISIBLE
            } else {
                postEntry.visibility = View.GONE
            }
        }
        // The listener is bound even when the entry is hidden.
        rootView.findViewById<TextView>(R.id.mTvDrawerPost)?.setOnClickListener(MyPostClickListener)

        // 消息入口
        mDrawerView.findViewById<LinearLayout>(R.id.mDrawerMessageLayout)?.setOnClickListener(MessageClickListener)

        // 年级编辑入口
        val gradeClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                val grade = mFragment.activity?.let {
                    // Falls back to grade 10 when there is no activity or no grade. The dialog
                    // receives it as a string.
                    it.viewModels<ProfileInfoViewModel>().value.getGrade() ?: 10
                } ?: 10
                WellatoEvents.setChoiceClassFrom(HomeTab.ProfileTab())
                ChoiceClassDialogFragment.show(mFragment.parentFragmentManager, grade.toString(), R.string.choose_class_dialog_msg_common,
                    object : ChoiceClassDialogFragment.OnChangeClassListener {
                        // This only rewrites the label text. The parameter shadows the outer
                        // grade.
                        override fun onFinish(grade: String) {
                            rootView.findViewById<TextView>(R.id.mProfileEditClass)?.let { gradeText ->
                                gradeText.text = rootView.context.resources.getString(R.string.Class) + " " + grade
                            }
                        }
                    }
                )
            }
        }
        rootView.findViewById<TextView>(R.id.mProfileEditClass)?.setOnClickListener(gradeClickListener)
    }

    /**
     * 配置 LiveData 观察者，包括登录状态、社区信息、版本检查、消息计数等
     */
    private fun setupObservers() {
        // 侧边栏打开时上报统计
        mDrawerView.setDrawerListener(HomeDrawerListener())

        // 未登录态：登录按钮点击
        rootView.findViewById<TextView>(R.id.mDrawerLoginBtn)?.setOnClickListener(LoginButtonClickListener)

        // 绑定所有功能入口点击
        bindClickListeners()

        // Like the other observers here, it is tied to the fragment's lifecycle and removed when
        // the fragment is destroyed.
        globalMessageViewModel?.unreadMessageCount?.observe(mFragment, { update -> updateMessageRedDot(update) })

        communityInfoViewModel.communityInfo.observe(mFragment, { bean -> updateCommunityInfo(bean) })

        // 登录状态变化回调
        mFragment.viewModels<HomeLoginViewModel>().value.loginState.observe(mFragment, { login ->
            Logger.info(TAG) { "onChange: login = $login" }
            // Passes the profile value current at the moment of the login change. It may be null
            // if no profile has been loaded yet.
            handleLoginChange(login, mFragment.activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value)
        })

        // requireActivity throws if the fragment is not attached. Because init calls this method,
        // a HomeDrawerView can only be built for an attached fragment.
        val activity = mFragment.requireActivity()
        // 版本更新检查
        activity.viewModels<AppVersionViewModel>().value.appInfo.observe(mFragment, { bean -> updateAppVersion(bean) })

        // 用户信息变化（昵称/头像/年级）
        mFragment.activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.observe(mFragment, { entity ->
            updateProfileInfo(mFragment.parentFragmentManager, entity)
        })
    }

    /**
     * 更新社区统计数字（关注 / 粉丝 / 疑问 / 回答）
     */
    private fun updateCommunityInfo(bean: KoBean<CommunityInfoBean>) {
        // Only code 0 updates the numbers. Any other code leaves the previous values on screen.
        if (bean.code == 0) {
            rootView.findViewById<TextView>(R.id.mTvDrawerFollowNum)?.let {
                it.text = bean.result.following.toString()
            }
            rootView.findViewById<TextView>(R.id.mTvDrawerFollowerNum)?.let {
                it.text = bean.result.followers.toString()
            }
            rootView.findViewById<TextView>(R.id.mTvDrawerAskDoubtNum)?.let {
                it.text = bean.result.askedDoubts.toString()
            }
            rootView.findViewById<TextView>(R.id.mTvDrawerAnswerNum)?.let {
                it.text = bean.result.answers.toString()
            }
        }
    }

    /** 消息红点显隐 */
    private fun updateMessageRedDot(count: Int) {
        rootView.findViewById<View>(R.id.profileMessageRedDot)?.let { redDot ->
            if (count > 0) {
                if (redDot.visibility != View.VISIBLE) redDot.visibility = View.VISIBLE
            } else {
                redDot.visibility = View.GONE
            }
        }
    }

    /** 性别图标显示与切换 */
    private fun updateGender(entity: ProfileEntity?) {
        // 1 shows the female icon and 2 the male icon. 0, any other value, or a null entity hides
        // the icon.
        when (entity?.gender) {
            0 -> {
                rootView.findViewById<ImageView>(R.id.mProfileGender)?.let { genderIcon ->
                    genderIcon.visibility = View.GONE
                }
            }
            1 -> {
                rootView.findViewById<ImageView>(R.id.mProfileGender)?.let { genderIcon ->
                    genderIcon.visibility = View.VISIBLE
                    genderIcon.setImageResource(R.drawable.ic_side_female)
                }
            }
            2 -> {
                rootView.findViewById<ImageView>(R.id.mProfileGender)?.let { genderIcon ->
                    genderIcon.visibility = View.VISIBLE
                    genderIcon.setImageResource(R.drawable.ic_side_male)
                }
            }
            else -> {
                rootView.findViewById<ImageView>(R.id.mProfileGender)?.let { genderIcon ->
                    genderIcon.visibility = View.GONE
                }
            }
        }
    }

    /** 按登录态切换编辑年级与登录按钮；未登录时重置统计数字与年级 */
    private fun updateLoggedOutState(isLogin: Boolean, entity: ProfileEntity?) {
        // There is no safe call on these two lookups, so the layout must contain mProfileEditClass
        // and mDrawerLoginBtn.
        rootView.findViewById<TextView>(R.id.mProfileEditClass).let {
            if (!isLogin) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        rootView.findViewById<TextView>(R.id.mDrawerLoginBtn).let {
            if (!isLogin) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // When logged out, all four counts are reset to "0". The grade label falls back to 10 when
        // there is no entity, giving "Class 10" with the Class string.
        if (!isLogin) {
            rootView.findViewById<TextView>(R.id.mTvDrawerFollowNum)?.text = "0"
            rootView.findViewById<TextView>(R.id.mTvDrawerFollowerNum)?.text = "0"
            rootView.findViewById<TextView>(R.id.mTvDrawerAskDoubtNum)?.text = "0"
            rootView.findViewById<TextView>(R.id.mTvDrawerAnswerNum)?.text = "0"
            rootView.findViewById<TextView>(R.id.mProfileEditClass)?.let {
                it.text = rootView.context.resources.getString(R.string.Class) + " " + (entity?.grade ?: 10)
            }
        }
    }

    /** 版本检测：根据配置中的版本号判断是否显示更新标记 */
    private fun updateAppVersion(entity: QuesConfigAppInfoEntity?) {
        // With no config, the sign is hidden and a tap only reports the click and runs the network
        // check.
        if (entity == null) {
            rootView.findViewById<TextView>(R.id.mProfileUpdateSign)?.visibility = View.INVISIBLE
            rootView.findViewById<LinearLayout>(R.id.mProfileUpdateLayout)?.setOnClickListener(HomeProfileClickListener)
            return
        }
        Logger.info(TAG) { "update ${entity.ext.versionCode} getVersionCode = ${VersionUtil.getVersionCode(RuntimeContext.appContext)}" }
        // The update sign shows only when the configured versionCode is strictly greater than the
        // installed one. For example, 120 against 119 shows it; 119 against 119 hides it.
        if (entity.ext.versionCode > VersionUtil.getVersionCode(RuntimeContext.appContext)) {
            rootView.findViewById<TextView>(R.id.mProfileUpdateSign)?.visibility = View.VISIBLE
            bindUpdateClick(entity.ext.downUrl)
        } else {
            rootView.findViewById<TextView>(R.id.mProfileUpdateSign)?.visibility = View.INVISIBLE
            rootView.findViewById<LinearLayout>(R.id.mProfileUpdateLayout)?.setOnClickListener(ProfileUpdateHiddenClickListener)
        }
    }

    /**
     * 距上次提示超过 24 小时且没有弹窗在展示时，自动弹出升级弹窗；并绑定升级入口点击
     */
    private fun bindUpdateClick(@Suppress("UNUSED_PARAMETER") url: String) {
        var isShowUpdate = true
        val lastTime = SharedPrefsManager.getUpdateTimePrefs().getLong("lastTime", 0)
        val curTime = System.currentTimeMillis()
        // The interval is 1000 * 60 * 60 * 24 = 86,400,000 ms. A gap of exactly 24 hours or less
        // suppresses the automatic dialog. With the default lastTime of 0 the first check always
        // passes. If the clock has moved back, the difference is negative and the dialog stays
        // suppressed until the clock passes the stored time.
        if (curTime - lastTime <= 1000 * 60 * 60 * 24) {
            isShowUpdate = false
        }
        if (!dialogLinkManager.isShowing && isShowUpdate) {
            // The timestamp is written only when the dialog is actually shown. If another dialog
            // in the chain is showing, nothing is stored, so a later emission tries again.
            // commit() writes synchronously before the dialog opens.
            SharedPrefsManager.getUpdateTimePrefs().edit().putLong("lastTime", curTime).commit()
            dialogLinkManager.showDialog(updateDialog)
        }

        // A manual tap always shows the dialog, ignoring the 24-hour rule, and does not touch
        // lastTime.
        rootView.findViewById<LinearLayout>(R.id.mProfileUpdateLayout)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventReporter.report(
                    EventBuilder.create()
                        .eventId("10011")
                        .label("0012")
                        .put("key1", "profile"))
                dialogLinkManager.showDialog(updateDialog)
            }
        })
    }

    /** 更新用户昵称 / 年级 / 头像等 Profile 信息展示 */
    private fun updateProfileInfo(fragmentManager: FragmentManager, entity: ProfileEntity?) {
        Logger.info(TAG) { "updateProfileInfo Class ${entity?.grade} " }
        entity?.let {
            // A grade above 0 gives "Class 3" for grade 3. A grade of 0 or below gives "Edit
            // Class".
            val className = if (entity.grade > 0) {
                "Class ${entity.grade}"
            } else {
                "Edit Class"
            }
            rootView.findViewById<TextView>(R.id.mProfileClass)?.text = className

            rootView.findViewById<TextView>(R.id.mProfileName)?.text = ProfileEntity.formatNickName(entity.nickName)

            // edit profile
            rootView.findViewById<TextView>(R.id.mProfileEditClass)?.let {
                it.text = rootView.context.resources.getString(R.string.Class) + " " + ProfileEntity.gradeToString(entity.grade)
            }
            updateGender(it)
        }
        // This runs outside the let block, so a null entity still passes a null avatarUrl together
        // with the default drawable ids.
        ImageManager.show(mDrawerView.context,
            rootView.findViewById<CircleImageView>(R.id.mProfileImageView),
            entity?.avatarUrl,
            R.drawable.person_admin_pic_drawable,
            R.drawable.person_admin_pic_drawable
        )
    }

    /**
     * 处理登录状态切换（显示/隐藏社区信息区块）
     * @param isLogin true 表示已登录
     */
    fun handleLoginChange(isLogin: Boolean, entity: ProfileEntity?) {
        rootView.findViewById<ImageView>(R.id.mProfileArrow)?.let {
            if (isLogin) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        rootView.findViewById<LinearLayout>(R.id.mProfileLinear)?.let {
            if (isLogin) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        updateLoggedOutState(isLogin, entity)

        Logger.info(TAG) { "profileNmae  ${rootView.findViewById<TextView>(R.id.mProfileName)}" }
        rootView.findViewById<TextView>(R.id.mProfileName)?.let {
            if (isLogin) {
                if (it.visibility != View.VISIBLE) it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        Logger.info(TAG) { "name view visible  ${rootView.findViewById<TextView>(R.id.mProfileName).visibility == View.GONE}" }

        updateGender(entity)

        // avatar entry
        if (isLogin) {
            // The header jumps to the Me tab only when logged in. Passing null removes that action
            // while logged out.
            rootView.findViewById<ConstraintLayout>(R.id.mProfileHeaderLayout)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    StatsReporter.reportFromLink("profile")
                    // The source is set before the jump so the Me tab can read "profile".
                    mFragment.activity?.viewModels<MyFromViewModel>()?.value?.fromLiveData?.value = "profile"
                    EvneLorManager.jumpService.jump2MeTab()
                }
            })
        } else {
            rootView.findViewById<ConstraintLayout>(R.id.mProfileHeaderLayout)?.setOnClickListener(null)
        }
    }

    /**
     * 尝试关闭侧边栏
     * @return true 如果侧边栏处于打开状态并已关闭
     */
    fun closeDrawerIfOpen(): Boolean {
        // Returns true only when the drawer was open and a close was requested.
        if (mDrawerView.isDrawerOpen(Gravity.LEFT)) {
            mDrawerView.closeDrawer(Gravity.LEFT)
            return true
        }
        return false
    }

    /**
     * 处理登录结果回调，根据登录来源打开对应页面
     *
     * @param loginResultData 登录结果实体
     */
    fun handleLoginResult(loginResultData: LoginResult2) {
        // A null or unrecognised source opens nothing. Each key must match the string passed when
        // login was started, e.g. "LOGIN_FROM_MESSAGE_PROFILE" from MessageClickListener.
        // "LOGIN_FROM_DRAWER_LOGIN_BTN" falls into the empty else branch.
        loginResultData.from?.let {
            when (it) {
                "LOGIN_FROM_MY_POST_ME" -> {
                    MyPostFragment.enter(mFragment.context, "LOGIN_FROM_MY_POST_ME")
                }

                "LOGIN_FROM_MY_POST_DRAWER" -> {
                    MyPostFragment.enter(mFragment.context, "LOGIN_FROM_MY_POST_DRAWER")
                }

                "LOGIN_FROM_MESSAGE_PROFILE" -> {
                    MessageFragment.enter(mFragment.context, "LOGIN_FROM_MESSAGE_PROFILE", "profile")
                }

                "LOGIN_FROM_MESSAGE_ME" -> {
                    MessageFragment.enter(mFragment.context, "LOGIN_FROM_MESSAGE_ME", "me")
                }
                // 登录后继续入口
                "LOGIN_FROM_DOUBTS_LIST_DOUBT" -> {
                    MyDoubtsHelper.enterMyDoubtsFragment(mFragment.context, "LOGIN_FROM_DOUBTS_LIST_DOUBT",
                        "answers")
                }

                "LOGIN_FROM_MY_DOUBTS_PROFILE" -> {
                    MyDoubtsHelper.enterMyDoubtsFragment(mFragment.context, "LOGIN_FROM_MY_DOUBTS_PROFILE", "profile")
                }

                "LOGIN_FROM_MY_DOUBTS_ME" -> {
                    MyDoubtsHelper.enterMyDoubtsFragment(mFragment.context, "LOGIN_FROM_MY_DOUBTS_ME", "me")
                }

                "LOGIN_FROM_MY_DOUBTS_H5_TASK" -> {
                    MyDoubtsHelper.enterMyDoubtsFragment(mFragment.context, "LOGIN_FROM_MY_DOUBTS_H5_TASK", "task")
                }

                "LOGIN_FROM_MY_ANSWER" -> {
                    MyAnswerEntry.openMyAnswers(mFragment.context)
                }

                "LOGIN_FROM_MY_BEST_ANSWER" -> {
                    MyAnswerEntry.openMyAnswers(mFragment.context, "LOGIN_FROM_MY_BEST_ANSWER")
                }

                else -> {
                }
            }
        }
    }

    companion object {
        private const val TAG = "HomeDrawerView"
    }
}
