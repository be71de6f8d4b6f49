/*
 * Shows past exam papers for one exam type as subject tabs over a ViewPager, with one
 * ExamPaperFragment per subject. Arguments set the grade, the exam type and an optional fixed
 * subject. initView builds the pager and tab listeners first, then observes the view model and
 * either pushes the single subject into it or requests the full list for the last uid. Each
 * non-empty emission rebuilds the tabs, refills the shared subjectList that the pager adapter
 * reads, and restores the page kept in currentPageIndex.
 */
package com.yy.evnelor.previouspaper

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.login.LoginUidStore
import app.evnelor.text.RuntimeContext
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.google.android.material.tabs.TabLayout
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.previouspaper.viewmodel.SubjectListViewModel
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.layout_previous_paper_detail.*

@PresenterAttach(pClass = PreviousPaperPresenter::class)
class PreviousPaperDetailFragment : LoginStateFragment<IPreviousPaperPresenter, IPreviousPaperView>() {
    // Page to reopen after subjects reload; it is saved from the pager in onStop and reset to 0 in
    // onDestroy.
    private var currentPageIndex = 0

    private lateinit var pagerAdapter: SubjectPagerAdapter

    // Same defaults as the bundle fallbacks in parseArguments.
    private var grade = 10
    private var examType = 2
    // Int.MAX_VALUE means no fixed subject, so loadSubjects asks the view model for the whole list
    // instead.
    private var subjectId = Int.MAX_VALUE

    private val subjectViewModel: SubjectListViewModel by viewModels()
    // This same list object is handed to SubjectPagerAdapter, so refilling it and then calling
    // notifyDataSetChanged is how the pager sees new subjects.
    private val subjectList: MutableList<Int> = ArrayList()

    private fun loadSubjects() {
        // The observer is registered before the view model is fed, so the result of either branch
        // reaches it.
        observeSubjects()
        if (subjectId != Int.MAX_VALUE) {
            subjectList.clear()
            subjectList.add(subjectId)
            subjectViewModel.replaceSubjectIds(subjectList)
        } else {
            subjectViewModel.requestSubjectList(LoginUidStore.getLastUid(), examType, grade)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.layout_previous_paper_detail, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentPageIndex = 0
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        currentPageIndex = viewpager?.currentItem ?: 0
    }

    override fun initView() {
        titleBarView?.run {
            setOnLeftClickListener {
                finish()
            }
            setTitle(getSubjectTitle(examType))
        }
        // setupViewPager must run before loadSubjects, because the observer uses pagerAdapter, a
        // lateinit field that throws if still unset.
        setupViewPager()
        loadSubjects()
    }

    private fun getSubjectTitle(examType: Int): String {
        // Maps exam types 1 to 3 to title strings; any other value leaves the title empty.
        return when (examType) {
            1 -> {
                RuntimeContext.appContext.getString(R.string.exam_cbse)
            }
            2 -> {
                RuntimeContext.appContext.getString(R.string.exam_jee_main)
            }
            3 -> {
                RuntimeContext.appContext.getString(R.string.exam_jee_advanced)
            }
            else -> {
                ""
            }
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A null bundle keeps the field defaults.
        bundle?.run {
            grade = this.getInt("KEY_GRADE", 10)
            examType = this.getInt("KEY_EXAMTYPE", 2)
            subjectId = this.getInt("KEY_SUBJECTID", Int.MAX_VALUE)
        }
    }

    private fun observeSubjects() {
        // A null or empty list is ignored, leaving the current tabs and pages as they are.
        subjectViewModel.subjectIds.observe(viewLifecycleOwner, Observer { subjects ->

            (if (subjects?.isEmpty() == true) {
                null
            } else {
                subjects
            })?.let { subjectList ->
                tabLayout.removeAllTabs()
                subjectList.forEach {
                    tabLayout.addTab(createTab(it))
                }
                this@PreviousPaperDetailFragment.subjectList.clear()
                this@PreviousPaperDetailFragment.subjectList.addAll(subjectList)
                pagerAdapter.notifyDataSetChanged()
                // Restores the page saved in onStop; for example, with five subjects and index 3
                // saved, the fourth tab is shown again.
                viewpager?.currentItem = this@PreviousPaperDetailFragment.currentPageIndex

                // Up to three tabs share the width; four or more scroll.
                tabLayout.tabMode = if (subjectList.size <= 3) {
                    TabLayout.MODE_FIXED
                } else {
                    TabLayout.MODE_SCROLLABLE
                }
                logCurrentTab()
            }
        })
    }

    private fun createTab(subject: Int): TabLayout.Tab {
        // Inflated without a parent, since the tab attaches the custom view itself.
        val viewTab = LayoutInflater.from(context).inflate(R.layout.textview_tab_item, null) as TextView
        viewTab.run {
            text = getSubjectName(subject)
        }
        val tab = tabLayout.newTab()
        tab.customView = viewTab
        return tab
    }

    private fun getSubjectName(subject: Int): String {
        // Unknown subject ids fall back to "None".
        return when (subject) {
            1 -> "Mathematics"
            2 -> "Physics"
            3 -> "Chemistry"
            4 -> "Biology"
            5 -> "Science"
            6 -> "Test Paper"
            else -> "None"
        }
    }

    private fun setupViewPager() {
        pagerAdapter = SubjectPagerAdapter(
            childFragmentManager,
            subjectList,
            examType
        )
        viewpager?.apply {
            adapter = pagerAdapter
            clearOnPageChangeListeners()
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Keeps the tab strip in step when the user swipes between pages.
                    tabLayout.getTabAt(position)?.select()
                }
            })
        }

        tabLayout.run {
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Remembers the tab being left. TabLayout reports the unselect before the select,
                // so onTabSelected can log both ends of a switch.
                private var lastTabPosition = 0
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    lastTabPosition = tab?.position ?: 0
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewpager?.currentItem = tab?.position ?: 0
                    logPageSwitch(tab?.position ?: 0, lastTabPosition)
                }
            })
        }
    }

    private fun logPageSwitch(currentPosition: Int, previousPosition: Int) {
        EventReporter.report(
            EventBuilder.create().eventId("10027")
                .label("0007")
                .put("key1", grade.toString())
                .put("key2", examType.toString())
                .put("key3", try {
                    // A position past the end of subjectList, such as before subjects load, makes
                    // the lookup throw, and the key is sent as null instead.
                    getSubjectName(subjectList[previousPosition])
                } catch (ex: Throwable) {
                    null
                })
                .put("key4", try {
                    getSubjectName(subjectList[currentPosition])
                } catch (ex: Throwable) {
                    null
                })
        )
    }

    // Reports which subject is shown after a reload, using the restored index; an out-of-range
    // index sends null.
    private fun logCurrentTab() {
        EventReporter.report(
            EventBuilder.create().eventId("10027")
                .label("0006")
                .put("key1", grade.toString())
                .put("key2", examType.toString())
                .put("key3", try {
                    getSubjectName(subjectList[currentPageIndex])
                } catch (ex: Throwable) {
                    null
                })
        )
    }

    // Reads subjects by reference, so its count follows the fragment's list; only the current page
    // fragment is moved to resumed.
    class SubjectPagerAdapter(fm: FragmentManager, private val subjects : List<Int>, private val examType: Int) : FragmentStatePagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return subjects.size
        }

        override fun getItem(position: Int): Fragment {
            // Each page is a new ExamPaperFragment that carries its subject id and the exam type
            // as arguments.
            return ExamPaperFragment().apply {
                val arguments = Bundle().apply {
                    putInt("KEY_SUBJECT", subjects[position])
                    putInt("KEY_EXAMTYPE", examType)
                }
                setArguments(arguments)
            }
        }

        /**
         * Returning null saves no page state, so pages are rebuilt through getItem after a
         * restore.
         */
        override fun saveState(): Parcelable?  = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
