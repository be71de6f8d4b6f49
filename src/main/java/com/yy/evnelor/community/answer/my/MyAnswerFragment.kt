/*
 * Shows the user's answers on a two-page pager, one page for all answers and one for best answers,
 * with both pages driven by a single tab index held in MyAnswerTabIndexViewModel. Tab clicks and
 * page swipes only write that index. Its observer then updates the tab highlight, reports an
 * exposure, records the tab name and moves the pager. Answer counts come from a ViewModel shared
 * with the host activity and fill the tab labels. Any login state change closes the screen.
 */
package com.yy.evnelor.community.answer.my

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.myanswer.AnswerTabTracker
import app.myanswer.render.AnswerPagerAdapter
import app.wellato.recycler.WellatoEvents
import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_my_answer.*

@PresenterAttach(pClass = MyAnswerPresenter::class)
class MyAnswerFragment : LoginStateFragment<MyAnswerPresenter, MyAnswerView>(), MyAnswerView {

    companion object {
        /**
         * Argument key whose int picks the starting tab; if the arguments lack it, getInt yields
         * 0, the all-answers tab.
         */
        const val INDEX = "INDEX"
    }

    // viewModels() scopes this to the fragment, so the chosen tab outlives view recreation.
    private val tabIndexViewModelLazy = viewModels<MyAnswerTabIndexViewModel>()

    // Position matters: a tab index is used directly as a position in this list, so indices must
    // stay within 0..1.
    private val fragments = listOf(
        MyAllAnswerFragment(),
        MyBestAnswerFragment()
    )

    // shared with the host activity, null when the fragment is detached
    private val totalAnswerCntViewModelLazy by lazy {
        // `by lazy` caches the first result, so a null from an absent activity stays null from
        // then on.
        activity?.let {
            ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory)
                .get(MyTotalAnswerCntViewModel::class.java)
        }
    }

    private val tabIndexViewModel: MyAnswerTabIndexViewModel
        get() = tabIndexViewModelLazy.value

    private val totalAnswerCntViewModel: MyTotalAnswerCntViewModel?
        get() = totalAnswerCntViewModelLazy


    // Runs at the end of initView because the observers use viewLifecycleOwner and touch the tab
    // views.
    private fun observeData() {
        // Loading starts before the observers attach; LiveData hands its latest value to a new
        // observer, so an early result is still shown.
        totalAnswerCntViewModel?.requestAnswersCount()

        // tab index
        tabIndexViewModel.getTabIndex().observe(viewLifecycleOwner, Observer { tabIndex ->
            mMyAnswerTotalTabTxt.isSelected = tabIndex == 0
            mMyAnswerBestTabTxt.isSelected = tabIndex == 1
            WellatoTracker.replaceFragment(fragments[tabIndex])

            if (tabIndex == 0) {
                val from = WellatoEvents.myAnswerFrom
                // Null when counts have not arrived or there is no activity, and then it is
                // reported as null.
                val count = totalAnswerCntViewModel?.getAnswersCount()?.value?.getCount()
                AnswerTabTracker.reportTabExposure(
                    from = from,
                    tab = "my_answers",
                    count = count
                )
            } else if (tabIndex == 1) {
                val from = WellatoEvents.myAnswerFrom
                val count = totalAnswerCntViewModel?.getBestAnswersCount()?.value?.getCount()
                AnswerTabTracker.reportTabExposure(
                    from = from,
                    tab = "my_best",
                    count = count
                )
            }

            // Any index other than 0 is recorded as "my_best".
            WellatoEvents.setMyAnswerTab(
                if (tabIndex == 0) "my_answers" else "my_best"
            )

            // update view pager
            if (mMyAnswerViewPager.currentItem != tabIndex) {
                mMyAnswerViewPager.currentItem = tabIndex
            }
        })

        totalAnswerCntViewModel?.getAnswersCount()?.observe(viewLifecycleOwner, Observer { count ->
            if (count.isLogin()) {
                mMyAnswerTotalTabTxt.text = getString(
                    R.string.my_answers_tab_all, count.getCount()
                )
            }
        })

        totalAnswerCntViewModel?.getBestAnswersCount()
            ?.observe(viewLifecycleOwner, Observer { count ->
                if (count.isLogin()) {
                    mMyAnswerBestTabTxt.text = getString(
                        R.string.my_answers_tab_best, count.getCount()
                    )
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)

        arguments?.let { bundle ->
            val index = bundle.getInt(INDEX)
            // Seeded before the view exists, so the observer attached later sees this tab first.
            tabIndexViewModel.setTabIndex(index)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(
            R.layout.fragment_my_answer, container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun onLoginStateChanged(pre: LoginResult2?, new: LoginResult2?) {
        super.onLoginStateChanged(pre, new)
        // Every change, whatever the old and new results, ends this screen.
        finish()
    }

    override fun initView() {
        // Adapter is created once; if initView runs again on a pager that already has one, it is
        // only refreshed.
        if (mMyAnswerViewPager.adapter == null) {
            mMyAnswerViewPager.adapter =
                AnswerPagerAdapter(childFragmentManager, fragments)
        } else {
            mMyAnswerViewPager.adapter?.notifyDataSetChanged()
        }

        // Prevents repeated initView calls from stacking listeners that would each write the
        // index.
        mMyAnswerViewPager.clearOnPageChangeListeners()
        mMyAnswerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes take the same path as tab clicks, through the ViewModel.
                tabIndexViewModel.setTabIndex(position)
            }
        })

        mMyAnswerTitleBar.apply {
            setOnLeftClickListener {
                finish()
            }
            setBackground(Color.WHITE)
        }

        mMyAnswerTotalTabTxt.setOnClickListener {
            val from = WellatoEvents.myAnswerFrom
            val count = totalAnswerCntViewModel?.getAnswersCount()?.value?.getCount()
            // The click is reported before the index changes, so the new tab's exposure report
            // follows it.
            AnswerTabTracker.reportTabClick(
                from = from,
                tab = "my_answers",
                count = count
            )
            // Tapping the tab already shown still reports a click, but setTabIndex ignores the
            // equal value, so no exposure follows.
            tabIndexViewModel.selectAnswers()
        }

        mMyAnswerBestTabTxt.setOnClickListener {
            val from = WellatoEvents.myAnswerFrom
            val count = totalAnswerCntViewModel?.getBestAnswersCount()?.value?.getCount()
            AnswerTabTracker.reportTabClick(
                from = from,
                tab = "my_best",
                count = count
            )
            tabIndexViewModel.selectBest()
        }

        observeData()
    }

    override fun getStatusBarColor(): Int = Color.WHITE

}
