/*
 * Loads a user's profile and community counts for the userId argument through two view models and
 * binds them into the page. A third view model carries follow and unfollow taps. The observers are
 * registered in onCreate with the fragment as owner. initView sets the listeners and starts both
 * loads only once per fragment instance. The profile reply hides the loading view and supplies the
 * nick name used by the question and answer lists. The community reply sets the counts, the local
 * follow state and whether the follow button is visible. A follow tap flips the state locally,
 * redraws the button and reports the new state.
 */
package com.yy.evnelor.my.detail.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.community.helper.TextEllipsizer
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.vm.FollowReportViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.my.detail.presenter.IMyDetailFragmentPresenter
import com.yy.evnelor.my.detail.presenter.MyDetailFragmentPresenter
import com.yy.evnelor.my.detail.vm.PersonInfoViewModel
import com.yy.evnelor.my.model.CommunityInfoBean
import com.yy.evnelor.my.model.CommunityInfoViewModel
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import follow.action.result.FollowingClickInfo
import friends.list.runIfLoggedIn

/**
 * 社区用户主页：头像、昵称、年级、简介、关注按钮，以及关注、粉丝、提问、回答数，点击进入对应列表。
 */
@PresenterAttach(pClass = MyDetailFragmentPresenter::class)
class MyDetailFragment : LoginStateFragment<IMyDetailFragmentPresenter, IMyDetailFragmentView>(),
    IMyDetailFragmentView {

    /**
     * Stays 0 when the bundle is null or has no "userId" key.
     */
    private var userId: Long = 0
    /**
     * Set by bindProfile. The question and answer buttons pass its value at click time, which is
     * empty before the profile arrives.
     */
    private var nickName: String = ""

    /**
     * 1 while the current user follows this one. Flipped locally on each tap, before the report.
     */
    private var followStatus = 0

    private val personInfoViewModel by viewModels<PersonInfoViewModel>()
    private val communityInfoViewModel by viewModels<CommunityInfoViewModel>()
    private val followReportViewModel by viewModels<FollowReportViewModel>()

    /**
     * Set in initView. Until then the profile observer's hideAll call does nothing.
     */
    private var loadingView: LoadingOrErrorView? = null

    /**
     * initView runs its body once, so listeners and the first load are not set up twice.
     */
    private var needInitView = true

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        userId = bundle?.getLong("userId") ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each profile reply hides every status state before the profile is bound.
        personInfoViewModel.profile.observe(this, Observer {
            loadingView?.hideAll()
            bindProfile(it)
        })
        // Registered in onCreate, so a reply that arrives before initView still sets the counts
        // and the follow state, as far as the views exist.
        communityInfoViewModel.communityInfo.observe(this, Observer {
            // A failed request keeps the counts as they are.
            if (it.code == 0) {
                bindCommunityInfo(it.result)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.my_detail_layout, container, false)
    }

    override fun initView() {
        // Later calls return here at once, so the listeners and the two loads are not set up
        // again.
        if (!needInitView) {
            return
        }
        view?.findViewById<TitleBarView>(R.id.mMyDetailTitleBar)?.apply {
            applyDefaultStyle()
            setOnLeftClickListener {
                finish()
            }
        }
        loadingView = view?.findViewById(R.id.mMyDetailLoading)
        // The follower and following lists both open with the source "profile" and this userId.
        view?.findViewById<TextView>(R.id.mMyDetailFollowers)?.setOnClickListener {
            EvneLorManager.navService.startFollower("profile", userId, false)
        }
        view?.findViewById<TextView>(R.id.mMyDetailFollowing)?.setOnClickListener {
            EvneLorManager.navService.startFollowing("profile", userId, false)
        }
        // The question and answer lists also get the nick name last set by bindProfile.
        view?.findViewById<TextView>(R.id.mMyDetailQuestions)?.setOnClickListener {
            EvneLorManager.navService.startOtherDoubt(userId, nickName)
        }
        view?.findViewById<TextView>(R.id.mMyDetailAnswers)?.setOnClickListener {
            EvneLorManager.navService.startOtherAnswer(userId, nickName)
        }
        view?.findViewById<TextView>(R.id.mMyDetailFollow)?.setOnClickListener {
            runIfLoggedIn({ toggleFollow() }, {})
        }
        // Only the profile observer hides this loading state; the community reply does not touch
        // it.
        loadingView?.showLoading()
        personInfoViewModel.loadPersonInfo(userId)
        communityInfoViewModel.fetchCommunityInfo(userId)
        // Cleared only after the loads have started, so an early return above cannot skip them.
        needInitView = false
    }

    private fun bindProfile(profile: ProfileEntity) {
        nickName = profile.nickName
        ImageManager.show(
            context,
            view?.findViewById<ImageView>(R.id.mMyDetailAvatar),
            profile.avatarUrl,
            R.drawable.person_admin_pic_drawable,
            R.drawable.person_admin_pic_drawable
        )
        // The header shortens the name with TextEllipsizer, limit 15, while the title bar below
        // shows the full name.
        view?.findViewById<TextView>(R.id.mMyDetailName)?.text = TextEllipsizer.ellipsize(profile.nickName, 15)
        view?.findViewById<TitleBarView>(R.id.mMyDetailTitleBar)?.setTitle(profile.nickName)
        // The grade follows the localized class label after a space.
        view?.findViewById<TextView>(R.id.mMyDetailGrade)?.text = "${getString(R.string.Class)} ${profile.grade}"
        view?.findViewById<TextView>(R.id.mMyDetailIntroduce)?.apply {
            text = profile.introduce
            // An empty introduction hides the row instead of leaving an empty line.
            visibility = if (profile.introduce.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun bindCommunityInfo(info: CommunityInfoBean) {
        // Each count sits above its label on two lines; for example, 12 followers gives "12", then
        // a newline, then the Follower string.
        view?.findViewById<TextView>(R.id.mMyDetailFollowers)?.text = "${info.followers}\n${getString(R.string.Follower)}"
        view?.findViewById<TextView>(R.id.mMyDetailFollowing)?.text = "${info.following}\n${getString(R.string.Following)}"
        view?.findViewById<TextView>(R.id.mMyDetailQuestions)?.text = "${info.askedDoubts}\n${getString(R.string.my_detail_questions)}"
        view?.findViewById<TextView>(R.id.mMyDetailAnswers)?.text = "${info.answers}\n${getString(R.string.my_detail_answers)}"
        // The server value overwrites any local flip made before this reply.
        followStatus = info.followStatus
        // Nobody follows themselves, so the button stays hidden on the current user's own page.
        view?.findViewById<TextView>(R.id.mMyDetailFollow)?.visibility =
            if (userId == EvneLorManager.uid) View.GONE else View.VISIBLE
        // Redraws the button from the state just received.
        renderFollowButton()
    }

    private fun toggleFollow() {
        // Any value other than 1 counts as not following, so both 0 and 2 become 1.
        followStatus = if (followStatus == 1) 0 else 1
        renderFollowButton()
        // Sends the new state to the server: 1 to follow, 0 to unfollow.
        followReportViewModel.report(userId, followStatus)
        // Also publishes the tap on the shared state LiveData. Setting value directly needs the
        // main thread, where click listeners run.
        followReportViewModel.state.value = FollowingClickInfo(userId, followStatus)
    }

    private fun renderFollowButton() {
        view?.findViewById<TextView>(R.id.mMyDetailFollow)?.apply {
            isSelected = followStatus == 1
            // isSelected and the label both follow the same flag, so they change together.
            text = getString(if (followStatus == 1) R.string.Following else R.string.Follow)
        }
    }
}
