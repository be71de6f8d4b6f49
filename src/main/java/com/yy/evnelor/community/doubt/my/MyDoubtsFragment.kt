/*
 * Shows a two-tab pager under a white title bar, with asked doubts at index 0 and recent searches
 * at index 1. onCreate copies the REPORT_FROM argument into both the fragment and the view model
 * before any view exists. initView then installs or refreshes the pager adapter and wires one page
 * listener plus two tab labels so that label selection follows the pager. It also applies a
 * one-shot TAB_INDEX argument. WellatoTracker is pushed in onCreate and dropped in onDestroy, so
 * those two calls must stay paired.
 */
package com.yy.evnelor.community.doubt.my

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import doubt.asked.pager.AskedDoubtPagerAdapter
import app.login.LoginResult2 as LoginResultData
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.viewmodel.MyDoubtsViewModel
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_my_doubts.*

@PresenterAttach(pClass = MyDoubtsPresenter::class)
class MyDoubtsFragment : LoginStateFragment<MyDoubtsPresenter, MyDoubtsView>(), MyDoubtsView {

    // Resolved on first use, which is loadReportFrom during onCreate, and scoped to this fragment.
    private val mMyDoubtsViewModel: MyDoubtsViewModel by lazy {
        ViewModelProvider(this).get(MyDoubtsViewModel::class.java)
    }

    // Stays "profile" when the arguments carry no REPORT_FROM value.
    @MyDoubtsReportFrom
    private var reportFrom: String = "profile"

    override fun initView() {
        mMyDoubtsTitleBar.setBackground(Color.WHITE)
        mMyDoubtsTitleBar.setOnLeftClickListener { finish() }
        // An existing adapter is only refreshed, not replaced.
        if (mViewPager.adapter == null) {
            mViewPager.adapter = AskedDoubtPagerAdapter(childFragmentManager)
        } else {
            mViewPager.adapter?.notifyDataSetChanged()
        }
        //防止出现两个OnPageChangeListener
        mViewPager.clearOnPageChangeListeners()
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes and programmatic moves both pass through here, so the labels stay in sync
            // without the click handlers touching them.
            override fun onPageSelected(position: Int) {
                onTabSelected(position)
            }
        })
        // Runs after the listener is added, so a TAB_INDEX jump repaints the labels through
        // onPageSelected.
        restoreTabIndex()
        mAskedDoubtsTv.setOnClickListener {
            mViewPager.currentItem = 0
            mMyDoubtsViewModel.reportEvent("asked")
        }
        mRecentSearchesTv.setOnClickListener {
            mViewPager.currentItem = 1
            mMyDoubtsViewModel.reportEvent("history")
        }

        onInitDone()
    }

    // postValue may be called off the main thread; observers receive true on a later main-loop
    // pass.
    override fun initData() {
        super.initData()
        mMyDoubtsViewModel.resultLiveData.postValue(true)
    }

    override fun refreshViews() {
        super.refreshViews()
    }

    @MyDoubtsReportFrom
    fun getReportFrom(): String = this.reportFrom

    // A missing arguments bundle or key keeps the current value, which is then mirrored into the
    // view model's source.
    fun loadReportFrom() {
        reportFrom =
            arguments?.getString("REPORT_FROM")
                ?: reportFrom
        mMyDoubtsViewModel.source = reportFrom
    }

    // Both the current item and the requested index are clamped to 0..1; for example, current item
    // 0 with TAB_INDEX 5 becomes 1, differs from 0, and moves the pager to tab 1.
    private fun restoreTabIndex() {
        var reqIndex = mViewPager.currentItem
        if (reqIndex < 0) reqIndex = 0
        if (reqIndex > 1) reqIndex = 1
        // Paints the labels now, because no page change fires when the requested tab equals the
        // current one.
        onTabSelected(reqIndex)
        val currentIndex = reqIndex
        arguments?.let {
            if (it.containsKey("TAB_INDEX")) {
                reqIndex = arguments?.getInt("TAB_INDEX") ?: reqIndex
                // Removing the key makes the request apply once, so later initView calls keep the
                // pager's own position.
                it.remove("TAB_INDEX")
                if (reqIndex < 0) reqIndex = 0
                if (reqIndex > 1) reqIndex = 1
                if (reqIndex != currentIndex)
                    mViewPager.setCurrentItem(reqIndex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        // Runs before initView, so the view model's source is already set when a tab click reports
        // an event.
        loadReportFrom()
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.fragment_my_doubts, container, false)
    }

    override fun onLoginStateChanged(previous: LoginResultData?, current: LoginResultData?) {
        super.onLoginStateChanged(previous, current)
    }

    override fun onLoginSuccess(loginResultData: LoginResultData) {
        super.onLoginSuccess(loginResultData)
    }

    // Any index other than 0 or 1 leaves both labels unselected.
    fun onTabSelected(tabIndex: Int) {
        mAskedDoubtsTv.isSelected = tabIndex == 0
        mRecentSearchesTv.isSelected = tabIndex == 1
    }

    override fun onLoginFailed(loginResultData: LoginResultData) {
        super.onLoginFailed(loginResultData)
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    // Empty hook invoked as the last step of initView.
    protected fun onInitDone() = Unit

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

}
