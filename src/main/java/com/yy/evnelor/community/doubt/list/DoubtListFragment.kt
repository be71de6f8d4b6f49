/*
 * Hosts a ViewPager with a to-be-answered page and, in one A/B mode, a friends page, under a
 * header of tab labels plus trophy and sort buttons. Tab selection goes through the
 * activity-scoped AnswerTabViewModel: header clicks and page swipes update the header and call
 * setSelectedTab, and the observer set up in initData moves the pager to the chosen page. While
 * the sort popup is open, backPressViewModel.backPressed is true. A back press then sets
 * exitConfirm instead of leaving, and the observer of exitConfirm dismisses the popup.
 */
package com.yy.evnelor.community.doubt.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.login.LoginResult2
import app.evnelor.text.RuntimeContext
import app.doubt.list.DoubtReporter
import app.evnelor.core.community.doubt.list.IDoubtListPresenter
import evnelor.config.ApiEndpoints
import app.web2.WebParamsFactory
import app.review.pager.ReviewPagerAdapter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.FriendABTest
import com.yy.evnelor.community.doubt.list.model.AnswerTabViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtListBackPressViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtListChoiceViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtListLoginStateViewModel
import com.yy.evnelor.community.doubt.list.view.DoubtListSortPopupView
import com.yy.evnelor.community.friends.list.view.CommunityFriendsFragment
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = DoubtListPresenter::class)
class DoubtListFragment : LoginStateFragment<IDoubtListPresenter,IDoubtListView>() {

    private var rootView: View? = null

    private var pagerAdapter: ReviewPagerAdapter? = null
    private var sortPopup: DoubtListSortPopupView? = null
    private val choiceViewModel by viewModels<DoubtListChoiceViewModel>()
    val backPressViewModel by viewModels<DoubtListBackPressViewModel>()
    val loginStateViewModel by viewModels<DoubtListLoginStateViewModel>()
    /**
     * Taken from a ViewModelProvider on RuntimeContext.activity rather than this fragment, so tab
     * state is shared with anything else using that owner. Lazy, so it is created on first use.
     */
    private val answerTabViewModel by lazy {
        ViewModelProvider(RuntimeContext.activity).get(AnswerTabViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner in onCreate, so it outlives individual
        // view instances.
        observeSortChanges()
    }

    /**
     * The inflated view is kept in rootView, and every later lookup goes through it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?) = inflater.inflate(R.layout.doubt_fragment_list_layout, container, false).apply {
        this@DoubtListFragment.rootView = this
        initClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, and setupViewPager returns early once an adapter is bound.
        setupViewPager()
    }

    private fun initClickListeners() {
        rootView?.apply {
            // The to-be-answered label starts selected to match page 0.
            findViewById<TextView?>(R.id.doubtListTobeAnswered)?.isSelected = true
            findViewById<ImageView?>(R.id.doubtListFragmentTrophy)?.setOnClickListener {
                // Reported with the current grade and subject filters before the login check, so
                // it fires whether or not the user is logged in.
                DoubtReporter.reportShow(choiceGrades,choiceSubjects)
                if (EvneLorManager.loginService().isLogin) {
                    EvneLorManager.navService.startCommunityWeb(WebParamsFactory.buildWebParams {
                        url = ApiEndpoints.instance.leaderBoardUrl
                    })
                }else{
                    // Null if the fragment has no context at the time of the click.
                    val message = this@DoubtListFragment.context?.getString(R.string.one_button_dialog_message)
                    GuideToLoginDialogUtil.showOneButtonDialog(message, "LOGIN_FROM_DOUBTS_LIST_TROPHY", LoginDialogListener("LOGIN_FROM_DOUBTS_LIST_TROPHY"))
                }
            }
            findViewById<TextView?>(R.id.doubtListFriends)?.apply {
                setOnClickListener {
                    DoubtReporter.reportTitleClick(emptyList(), emptyList(), "friends")
                    showFriendsTab()
                }
            }
            findViewById<TextView?>(R.id.doubtListTobeAnswered)?.apply {
                setOnClickListener {
                    DoubtReporter.reportTitleClick(choiceGrades,choiceSubjects, "to be answered")
                    showToBeAnsweredTab()
                }
            }
            // The popup is built on the first click and reused after that. Its dismiss callback
            // clears backPressed, and each show sets backPressed to true, so a back press closes
            // the popup before it closes the page.
            findViewById<ImageView?>(R.id.doubtListFragmentSort)?.setOnClickListener {
                if (sortPopup == null) {
                    sortPopup = DoubtListSortPopupView.showAt(this@DoubtListFragment, it)
                    sortPopup?.setDismissCallback {
                        backPressViewModel.backPressed.value = false
                    }
                } else {
                    sortPopup?.show()
                }
                backPressViewModel.backPressed.value = true
                DoubtReporter.reportExposure(choiceGrades,choiceSubjects)
            }
        }
    }

    /**
     * Falls back to an empty list while the LiveData holds no value.
     */
    private val choiceGrades: List<String>
        get() = choiceViewModel.grades.value ?: ArrayList<String>()

    private val choiceSubjects: List<Int>
        get() = choiceViewModel.subjects.value ?: ArrayList<Int>()


    private fun observeSortChanges() {
        backPressViewModel.exitConfirm.observe(this, Observer {
            sortPopup?.dismissIfShowing()
        })
    }

    private fun setupViewPager() {
        val viewPager = rootView?.findViewById<ViewPager>(R.id.doubtListVP)
        if (viewPager?.adapter != null) {//避免onResume时重复绑定adapter
            return
        }
        // Mode 1 binds a single page, and mode 2 binds two. Any other mode binds no adapter.
        if (FriendABTest.showFriendsMode == 1) {
            //不显示朋友tab
            rootView?.findViewById<TextView?>(R.id.doubtListFriends)?.visibility = View.GONE
            val list = ArrayList<Fragment>()
            list.add(DoubtListInternalFragment(0))
            pagerAdapter = ReviewPagerAdapter(childFragmentManager, list)
            viewPager?.adapter = pagerAdapter
        } else if (FriendABTest.showFriendsMode == 2) {
            //显示朋友tab
            rootView?.findViewById<TextView?>(R.id.doubtListFriends)?.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            }
            val list = ArrayList<Fragment>()
            list.add(DoubtListInternalFragment(0))
            list.add(CommunityFriendsFragment())
            pagerAdapter = ReviewPagerAdapter(childFragmentManager, list)
            viewPager?.adapter = pagerAdapter
        }
        viewPager?.run {
            // Swipes keep the header in step: page 0 shows the to-be-answered state and page 1
            // shows the friends state.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> { showToBeAnsweredTab() }
                        1 -> { showFriendsTab() }
                    }
                }

            })
        }
        answerTabViewModel.refresh()
    }

    /**
     * requireView throws if the view is gone. The friends tab hides the trophy and sort buttons,
     * and showToBeAnsweredTab brings them back.
     */
    private fun showFriendsTab(){
        requireView().findViewById<TextView>(R.id.doubtListFriends).isSelected = true
        requireView().findViewById<TextView>(R.id.doubtListTobeAnswered).isSelected = false
        requireView().findViewById<ImageView>(R.id.doubtListFragmentTrophy).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.doubtListFragmentSort).visibility = View.GONE
        answerTabViewModel.setSelectedTab(AnswerTabViewModel.friendsTab())
    }

    private fun showToBeAnsweredTab(){
        requireView().findViewById<TextView>(R.id.doubtListFriends).isSelected = false
        requireView().findViewById<TextView>(R.id.doubtListTobeAnswered).isSelected = true
        requireView().findViewById<ImageView>(R.id.doubtListFragmentTrophy).apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        requireView().findViewById<ImageView>(R.id.doubtListFragmentSort).apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        answerTabViewModel.setSelectedTab(AnswerTabViewModel.toBeAnsweredTab())
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null value,
     * or one above the page count, falls back to the to-be-answered page; with one page, a value
     * of 2 falls back.
     */
    override fun initData() {
        answerTabViewModel.selectedTabLive.observe(viewLifecycleOwner, Observer {
            if (it == null || it > (pagerAdapter?.count ?: 0)) {
                rootView?.findViewById<ViewPager>(R.id.doubtListVP)?.currentItem = AnswerTabViewModel.toBeAnsweredTab()
            } else {
                rootView?.findViewById<ViewPager>(R.id.doubtListVP)?.currentItem = it
            }
        })
    }

    /**
     * Returning true consumes the back press while the sort popup is open.
     */
    override fun onBackPressed(): Boolean {
        if (backPressViewModel.backPressed.value == true) {
            backPressViewModel.exitConfirm.value = true
            return true
        }
        return false
    }

    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult)
        // Reflects the login service's current state after the change.
        loginStateViewModel.loggedIn.value = EvneLorManager.loginService().isLogin
    }
}
