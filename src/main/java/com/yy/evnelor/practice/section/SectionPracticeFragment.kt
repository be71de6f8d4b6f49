/*
 * Hosts a two-page pager for one chapter, with page 0 showing the list fragment and page 1 the
 * test fragment. parseArguments reads the chapter's ids, name and progress and picks a status bar
 * color by subject. initView then puts the subject and chapter ids into each child's arguments
 * before setupViewPager attaches the adapter, so both children have them before the pager creates
 * them. currentPage holds the selected page and is shared by tab highlighting and the report
 * calls, which send the grade from the activity's profile view model only when one is available.
 */
package com.yy.evnelor.practice.section

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import f.o.f.statistics.PracticeReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.home.model.Subject
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_section_practice.*

@PresenterAttach(pClass = SectionPracticePresenter::class)
class SectionPracticeFragment : LoginStateFragment<SectionPracticePresenter, SectionPracticeView>(),
    SectionPracticeView {

    // Scoped to the host activity, so it is the same ProfileInfoViewModel instance other fragments
    // of that activity get; it is null when no activity is attached, and every report call below
    // is then skipped.
    private val mProfileInfoViewModel by lazy {
        activity?.let {
            ViewModelProvider(it)
                .get(ProfileInfoViewModel::class.java)
        }
    }

    private var pagerAdapter: FragmentStatePagerAdapter? = null

    // Holds the index of the selected page, 0 or 1; onPageSelected reads it before overwriting it,
    // so its report carries both the old and the new tab.
    private var currentPage = 0

    private var subjectId: Int = 0
    private var chapterId: String = ""
    private var chapterName: String = "Other"
    private var chapterProgress: String = "0/0"

    // Default color, which parseArguments also keeps when the subject id matches none of the four
    // known subjects.
    private var statusBarColor: Int = Color.parseColor("#FFC459")

    // Created once per fragment instance and returned by getItem on every call, so the pager
    // always shows these two same instances.
    private val testFragment = SectionTestFragment()

    private val listFragment = SectionListFragment()

    override fun getStatusBarColor(): Int {
        return statusBarColor
    }

    private fun setupViewPager() {
        // The adapter and a reset to page 0 happen only on the first call; later calls just
        // refresh the existing adapter.
        if (mViewPager?.adapter == null) {
            // Only the visible page is resumed.
            pagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    // Any position other than 0 yields the test page; getCount keeps positions to
                    // 0 and 1.
                    if (position == 0) {
                        return listFragment
                    } else {
                        return testFragment
                    }
                }

                override fun getCount(): Int {
                    return 2
                }
            }

            mViewPager?.adapter = pagerAdapter
            mViewPager.currentItem = 0
            currentPage = 0
        } else {
            mViewPager?.adapter?.notifyDataSetChanged()
        }
        // Clearing first stops repeated setup calls from stacking listeners, which would report
        // each tab switch more than once.
        mViewPager?.clearOnPageChangeListeners()
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateTabs(position)

                // For example, moving from the list to the test page reports the grade, subjectId,
                // chapterId, "Objectives" as the old tab and "Test" as the new one.
                mProfileInfoViewModel?.getGrade()?.toInt()?.let {
                    PracticeReporter.reportTabSelect(
                        it,
                        subjectId,
                        chapterId,
                        if (currentPage == 0) {
                            "Objectives"
                        } else {
                            "Test"
                        },
                        if (position == 0) {
                            "Objectives"
                        } else {
                            "Test"
                        }
                    )
                }

                // Updated only after the report, so the report above still sees the previous page
                // as the source tab.
                currentPage = position
            }

        })
        // Syncs the tab highlight with currentPage, which is 0 after the first setup.
        updateTabs(currentPage)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout.fragment_section_practice, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reports a chapter visit on every resume, tagged with the tab shown at that moment.
        mProfileInfoViewModel?.getGrade()?.toInt()?.let {
            PracticeReporter.reportChapterClick(
                it,
                subjectId,
                chapterId,
                if (currentPage == 0) {
                    "Objectives"
                } else {
                    "Test"
                }
            )
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)

        bundle?.let {
            subjectId = it.getInt("subject_id")
            // The defaults given here replace the field initializers whenever a bundle is present,
            // so a missing name no longer falls back to "Other".
            chapterId = it.getString("chapter_id", "")
            chapterName = it.getString("chapter_name", "")
            chapterProgress = it.getString("chapter_progress", "0/0")

            // Each of the four known subjects gets its own color; any other id keeps the value
            // statusBarColor already holds.
            statusBarColor = when {
                subjectId == Subject.Math.subjectId -> {
                    Color.parseColor("#FFC459")
                }
                subjectId == Subject.Physics.subjectId -> {
                    Color.parseColor("#41A8FF")
                }
                subjectId == Subject.Chemistry.subjectId -> {
                    Color.parseColor("#3BD7AE")
                }
                subjectId == Subject.Biology.subjectId -> {
                    Color.parseColor("#FF7C7C")
                }
                else -> {
                    statusBarColor
                }
            }
        }

    }

    override fun initView() {
        // Uses the color chosen in parseArguments, so that call has to happen before initView.
        mContainer?.setBackgroundColor(statusBarColor)

        mChapterNameText?.text = chapterName
        val objectivesTabText = getString(R.string.objectives).toLowerCase()
        // For example, progress "3/10" with an objectives string of "Objectives" shows "3/10
        // objectives".
        mProgress?.text = "$chapterProgress $objectivesTabText"

        iv_tool_back?.setOnClickListener { goBack() }
        mSwitchSubject?.setOnClickListener {
            // Home is opened first, and the report then records the tab that was shown when the
            // button was clicked.
            EvneLorManager.navService.startHome(false)
            mProfileInfoViewModel?.getGrade()?.toInt()?.let {
                PracticeReporter.reportChapterTab(
                    it,
                    subjectId,
                    chapterId,
                    if (currentPage == 0) {
                        "Objectives"
                    } else {
                        "Test"
                    }
                )
            }
        }

        // Both argument bundles are set before setupViewPager, so each child already has them when
        // the pager creates it; the test page reads these keys in its initView.
        val listbundle = Bundle()
        listbundle.putInt("subject_id", subjectId)
        listbundle.putString("chapter_id", chapterId)
        listFragment.arguments = listbundle

        val testbundle = Bundle()
        testbundle.putInt("subject_id", subjectId)
        testbundle.putString("chapter_id", chapterId)
        testFragment.arguments = testbundle

        setupViewPager()

        mObjectives.setOnClickListener {
            mViewPager.currentItem = 0
        }

        mTest.setOnClickListener {
            mViewPager.currentItem = 1
        }

    }

    // Exactly one tab is highlighted for position 0 or 1.
    private fun updateTabs(position: Int) {
        mObjectives.isSelected = position == 0
        mTest.isSelected = position == 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
