/*
 * Shows a pager with one ScheduleTaskListFragment for each day of the week, and a
 * ScheduleTaskDateView strip above it. Both are driven by SchedulePagerViewModel. onCreate starts
 * the progress fetch and selects today's page. initView then sets up the adapter and the page
 * listener and subscribes to the ViewModel. Changes to the page index move the pager and re-render
 * the strip, and changes to the day list re-render the strip. The not-logged-in flag shows a cover
 * that opens the login guide when tapped.
 */
package com.yy.evnelor.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import schedule.progress.StudyReporter
import app.util2.DateUtils2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.home.ui.NoScrollViewPager
import com.yy.evnelor.schedule.pushsetting.ScheduleTaskFirstSettingPushDialog
import com.yy.evnelor.schedule.tasklist.ScheduleTaskListFragment
import com.yy.evnelor.schedule.view.ScheduleTaskDateView
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BasePresenter::class)
class ScheduleTaskPagerFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {
    override fun shouldShowStatusBar() = false
    override fun skipHandleStatusTextColor() = true
    /**
     * viewModels scopes the ViewModel to this fragment, so the day list and the page index survive
     * when the view is recreated.
     */
    private val viewModel by viewModels<SchedulePagerViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_schedule_task_pager, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports an entry on every resume, not only when the screen is first opened.
        StudyReporter.reportEntry()
    }

    private var dateView: ScheduleTaskDateView? = null

    override fun initView() {
        requireView().findViewById<View>(R.id.mScheduleTaskNotLoginCoverView).setOnClickListener {
            GuideToLoginDialogUtil
                .showGuideToLoginDialog(
                    "LOGIN_FROM_SCHEDULE_TASK",
                    context?.getString(R.string.schedule_task_login_guide) ?: ""
                ) {}
        }
        with(requireView()) {
            // A pager that already has an adapter only gets notifyDataSetChanged, so its adapter
            // is not replaced.
            if (findViewById<NoScrollViewPager>(R.id.mScheduleTaskViewPager).adapter == null) {
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible day's list reach
                // RESUMED. The count and the pages both read the ViewModel's day list, which
                // buildWeekDays fills with seven days.
                findViewById<NoScrollViewPager>(R.id.mScheduleTaskViewPager).adapter = object:
                    FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    override fun getItem(position: Int): Fragment {
                        return ScheduleTaskListFragment.newInstance(viewModel.getDayList()[position])
                    }

                    override fun getCount() = viewModel.getDayList().size

                }
            } else {
                findViewById<NoScrollViewPager>(R.id.mScheduleTaskViewPager).adapter?.notifyDataSetChanged()
            }

            findViewById<NoScrollViewPager>(R.id.mScheduleTaskViewPager)?.run {
                // Clearing first keeps repeated initView calls from stacking listeners that would
                // each call setPageIndex.
                clearOnPageChangeListeners()
                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // A new page goes back to the ViewModel. Its observer then calls
                        // setCurrentItem, and setPageIndex ignores an equal value, so the two
                        // don't loop.
                        viewModel.setPageIndex(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) = Unit
                })
            }

            dateView = ScheduleTaskDateView(this@ScheduleTaskPagerFragment, findViewById(R.id.mScheduleTaskDateView))
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        // Computed once per subscription, so a date change while the view is alive is not picked
        // up. The render calls pass todayIndex - 1 to match the zero-based getWeekdayIndex.
        val todayIndex = DateUtils2.getDayOfWeek(System.currentTimeMillis())
        viewModel.getPageIndexData().observe(viewLifecycleOwner, Observer {
            view?.findViewById<NoScrollViewPager>(R.id.mScheduleTaskViewPager)?.setCurrentItem(it)
            dateView?.render(viewModel.getDayList(), it, todayIndex - 1)
        })

        viewModel.getDayListData().observe(viewLifecycleOwner, Observer {
            // Ignores the emitted list and reads the ViewModel's list with the current page index
            // instead.
            dateView?.render(viewModel.getDayList(), viewModel.getPageIndex(), todayIndex - 1)
        })

        viewModel.getShowNotLoginData().observe(viewLifecycleOwner, Observer {
            val mScheduleTaskNotLoginCoverView = view?.findViewById<View>(R.id.mScheduleTaskNotLoginCoverView)
                ?: return@Observer
            when(it) {
                // True shows the cover only if it isn't visible yet. False uses INVISIBLE, so the
                // cover keeps its layout space.
                true -> if (mScheduleTaskNotLoginCoverView.visibility != View.VISIBLE) {
                    mScheduleTaskNotLoginCoverView.visibility = View.VISIBLE
                }
                false -> mScheduleTaskNotLoginCoverView.visibility = View.INVISIBLE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, before any view exists. Because LiveData keeps its
        // latest value, the observers added later in initView still get the fetched days.
        viewModel.requestWeekDayState()
        val currentIndex = DateUtils2.getDayOfWeek(System.currentTimeMillis())
        // For example, a day-of-week of 1 selects page 0. Since the page index starts at 0, that
        // case causes no change.
        viewModel.setPageIndex(currentIndex - 1)

        // launchWhenResumed waits until the fragment is resumed before checking whether to show
        // the push-setting dialog.
        lifecycleScope.launchWhenResumed {
            ScheduleTaskFirstSettingPushDialog.showIfNeeded(childFragmentManager)
        }
    }

    /**
     * The screen opens without a login, and the not-logged-in cover handles that state instead.
     */
    override fun isLoginRequired() = false
}
