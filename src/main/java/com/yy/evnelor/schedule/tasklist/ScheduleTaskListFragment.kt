/*
 * Shows one day's task list in a pull-to-refresh list, keyed by a day timestamp that newInstance
 * stores in the arguments. initView prepares the list and registers the observers; each onResume
 * asks the parent pager's view model for week-day state and then asks ScheduleTaskViewModel for
 * that day's tasks. The render info decides between refilling the adapter, an error toast, a
 * retryable error tip, or an error page. The completion rate goes back to the pager, and profile
 * grade changes go to the task view model for the same day.
 */
package com.yy.evnelor.schedule.tasklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.schedule.SchedulePagerViewModel
import com.yy.evnelor.schedule.tasklist.view.PersonalPracticeHintDialog
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.yylite.annotation.PresenterAttach
import schedule.progress.TaskDayItem
import app.schedule.tasklist.adapter.ProgressRenderItem
import app.schedule.tasklist.adapter.TaskRenderItem
import app.toast.NetworkToast
import kotlinx.android.synthetic.main.fragment_schedule_task_list.*

@PresenterAttach(pClass = BasePresenter::class)
class ScheduleTaskListFragment : LoginStateFragment<BasePresenter, BasePresenterView>(),
    BasePresenterView {

    private val scheduleTaskViewModel: ScheduleTaskViewModel by viewModels()

    // Scoped to the parent fragment, so it is the pager's instance, not this fragment's; it is
    // null without a parent fragment, and every use is null-safe.
    private val mPagerViewModel by lazy { parentFragment?.viewModels<SchedulePagerViewModel>()?.value }

    // The adapter holds this same list, so the observer refills it in place and then calls
    // notifyDataSetChanged.
    private val renderItems = ArrayList<CommonRenderItem>()

    private val mCommonAdapter by lazy {
        CommonRecycleAdapter(
            renderItems, arrayOf(
                ProgressRenderItem::class.java, TaskRenderItem::class.java
            ), this
        )
    }

    // Activity-scoped, so other fragments of the same activity can share it; null if no activity
    // is attached on first read.
    private val mProfileInfoViewModel: ProfileInfoViewModel? by lazy {
        activity?.run {
            ViewModelProvider(this).get(ProfileInfoViewModel::class.java)
        }
    }

    // Day timestamp passed in through newInstance
    private val time
        get() = arguments?.getLong("BUNDLE_TIME")


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        LayoutInflater.from(context)
            .inflate(R.layout.fragment_schedule_task_list, container, false)


    override fun shouldShowStatusBar(): Boolean = false

    override fun skipHandleStatusTextColor(): Boolean = true


    // Reloading on every resume means returning to this page refreshes both the pager state and
    // the tasks.
    override fun onResume() {
        super.onResume()
        refreshPagerState()
        requestTasks()
    }


    private fun initViewModel() {
        // The grade is applied to this page's day and is skipped when the arguments carry no
        // timestamp.
        mProfileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner) {
            val timeMs = time
            if (timeMs != null) {
                scheduleTaskViewModel.setGrade(timeMs, it.grade)
            }
        }

        scheduleTaskViewModel.renderInfoLiveData.observe(viewLifecycleOwner) { info ->
            if (info.hasRenderItems()) {
                mPagerViewModel?.setShowNotLogin(!info.isLogin)
                if (info.isError) {
                    if (isResumed) {
                        NetworkToast.showErrorToast(info.isServerError)
                    }
                    mScheduleTaskRecyclerView.showRefreshError()
                } else {
                    renderItems.clear()
                    renderItems.addAll(info.renderList)
                    // The adapter is attached on the first successful result only; later results
                    // reuse it.
                    if (mScheduleTaskRecyclerView.swipeRecyclerView.adapter == null) {
                        mScheduleTaskRecyclerView.swipeRecyclerView.adapter = mCommonAdapter
                    }
                    mScheduleTaskRecyclerView.finishUpdate(false)
                    mCommonAdapter.notifyDataSetChanged()
                }
            } else {
                // With no items, an error shows a tip whose retry runs the same two requests as
                // pull-to-refresh; otherwise the error page is shown.
                if (info.isError) {
                    mPagerViewModel?.setShowNotLogin(false)
                    mScheduleTaskRecyclerView.showErrorTip(listener = View.OnClickListener {
                        refreshPagerState()
                        requestTasks()
                    }, isServerError = info.isServerError)
                } else {
                    mPagerViewModel?.setShowNotLogin(false)
                    mScheduleTaskRecyclerView.showErrorPage()
                }
            }
        }

        scheduleTaskViewModel.personalizeFlagLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // launchWhenResumed defers the dialog, so a flag that arrives while paused shows
                // it on the next resume.
                lifecycleScope.launchWhenResumed {
                    PersonalPracticeHintDialog.show(childFragmentManager)
                }
            }
        }

        scheduleTaskViewModel.rateLiveData.observe(viewLifecycleOwner) {
            // The rate goes out with this page's timestamp, which may be null if the arguments
            // lack it.
            mPagerViewModel?.updateDayState(it, time)
        }
    }


    private fun requestTasks() {
        val timeMs = time
        if (timeMs != null) {
            scheduleTaskViewModel.requestTasks(timeMs)
        }
    }


    private fun refreshPagerState() {
        mPagerViewModel?.requestWeekDayState()
    }

    override fun initView() {
        with(mScheduleTaskRecyclerView) {
            ensureLayoutManager()
            showLoadingPage()
            setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    refreshPagerState()
                    requestTasks()
                }
            })
        }
        initViewModel()
    }

    override fun isLoginRequired(): Boolean = false


    companion object Factory {

        /**
         * Stores timeMs under the key the time getter reads; fragment arguments are kept when the
         * system recreates the fragment.
         */
        fun newInstance(dayItem: TaskDayItem): ScheduleTaskListFragment {
            val fragment = ScheduleTaskListFragment()
            val bundle = Bundle()
            bundle.putLong("BUNDLE_TIME", dayItem.timeMs)
            fragment.arguments = bundle
            return fragment
        }
    }

}
