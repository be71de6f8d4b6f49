/*
 * Hosts a two-page ViewPager (a schedule page at 0, the practice page at 1) under a tab strip and
 * a grade-select button. The selected page lives in an activity-scoped StudyPageTabIndexViewModel:
 * swiping writes the position there, and one observer moves the pager, selects the tab and shows
 * the grade button only on page 1. initView needs the inflated view, since it relies on
 * requireView, and it registers observers last.
 */
package com.yy.evnelor.home.study

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.chapter.model.HomeTab
import app.wellato.recycler.WellatoEvents
import home.study.tab.StudyTabController
import f.o.f.statistics.PracticeReporter
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.choiceclass.ChoiceClassTitleView
import com.yy.evnelor.choiceclass.SelectClassStatusViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.home.HomePracticeFragment
import com.yy.evnelor.schedule.ScheduleTaskPagerFragment
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = BasePresenter::class)
class HomeStudyPageFragment :
    LoginStateFragment<BasePresenter, BasePresenterView>(),
    BasePresenterView {
    private var tabsAdapter: StudyTabController? = null

    /**
     * Built when the fragment is constructed, so it already exists before any view is bound to it.
     */
    private val titleView:ChoiceClassTitleView = ChoiceClassTitleView(this, HomeTab.PracticeTab())

    /**
     * Scoped to the activity so other components of the same activity share the index. The value
     * is null if the fragment is not attached on first read, and lazy keeps that null.
     */
    @get:JvmName("tabIndexViewModelValue") private val tabIndexViewModel: StudyPageTabIndexViewModel? by lazy {
        activity?.let { it.viewModels<StudyPageTabIndexViewModel>().value }
    }


    /**
     * Scoped to this fragment, unlike the two activity-scoped models beside it.
     */
    @get:JvmName("selectClassStatusViewModelValue") private val selectClassStatusViewModel:SelectClassStatusViewModel by viewModels()

    @get:JvmName("profileInfoViewModelValue") private val profileInfoViewModel:ProfileInfoViewModel? by lazy {
        activity?.let { ViewModelProvider(it).get(ProfileInfoViewModel::class.java) }
    }



    /**
     * titleView 初始化
     * 选择年级按钮
     * tabsList 初始化
     */
    private fun initTitleView() {
        tabsAdapter = StudyTabController(this)
        tabsAdapter?.bindRecyclerView(requireView().findViewById<RecyclerView>(R.id.mStudyTabsTitleRecyclerView))

        // Both callbacks capture this variable: the first stores the grade it reads, and the
        // second reports that stored grade alongside the newly chosen one.
        var lastGrade = ""
        titleView.bindClassButton(requireView().findViewById(R.id.mHomePracticeSelectClassBtn),
            null,
            {
                lastGrade = WellatoEvents.grade
                PracticeReporter.reportGrade(lastGrade)
            },{
            currentGrade ->
                PracticeReporter.reportGradeSelect(lastGrade,currentGrade)
            }
        )
    }

    private fun observeViewModels() {
        // A null expanded state is treated as collapsed.
        getSelectClassStatusViewModel().getExpanded().observe(viewLifecycleOwner, Observer {
            titleView.setArrowExpanded(it ?: false)
        })

        getProfileInfoViewModel()?.getProfileInfo()?.observe(viewLifecycleOwner, Observer {
            val grade = it.grade
            titleView.setChapterClassCount(grade)
        })

        // A swipe writes the index through onPageSelected, then this observer calls setCurrentItem
        // with the same value. setTabIndex ignores equal values, so the round trip does not
        // repeat.
        getTabIndexViewModel()?.getTabIndex()?.observe(viewLifecycleOwner, Observer { index ->
            requireView().findViewById<ViewPager>(R.id.mHomeStudyViewPager)?.setCurrentItem(index)
            requireView().findViewById<TextView>(R.id.mHomePracticeSelectClassBtn)?.let{
                //// 课程title 当前 item，展示 TitleView
                if(index == 1){
                    if(it.visibility != View.VISIBLE)it.visibility = View.VISIBLE
                }else{
                    // INVISIBLE rather than GONE keeps the button's layout space on page 0.
                    it.visibility = View.INVISIBLE
                }
            }
            tabsAdapter?.selectTab(index)
        })

    }

    /**
     * attachToRoot is false because the framework adds the returned view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return  LayoutInflater.from(context).inflate(R.layout.fragment_home_study, container, false)
    }

    override fun initView() {
        initTitleView()

        val viewPager = requireView().findViewById<ViewPager>(R.id.mHomeStudyViewPager)
        // Only the first call on a given pager installs an adapter; later calls just refresh the
        // existing one.
        if(viewPager.adapter == null) {
            requireView().findViewById<ViewPager>(R.id.mHomeStudyViewPager).adapter = object :
                FragmentPagerAdapter (childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
                override fun getItem(position: Int): Fragment {
                    return when(position){
                        0->{
                            ScheduleTaskPagerFragment()
                        }
                        1->{
                            HomePracticeFragment()
                        }
                        else -> {
                            ScheduleTaskPagerFragment()
                        }
                    }
                }

                // Positions are therefore only 0 and 1.
                override fun getCount(): Int {
                    return 2
                }
            }
        }else{
            viewPager.adapter?.notifyDataSetChanged()
        }

        // Clearing first keeps repeated initView calls from stacking duplicate listeners on the
        // same pager.
        requireView().findViewById<ViewPager>(R.id.mHomeStudyViewPager)?.clearOnPageChangeListeners()
        requireView().findViewById<ViewPager>(R.id.mHomeStudyViewPager)
            ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The pager only reports into the shared ViewModel; the observer in
                    // observeViewModels applies the change to the UI.
                    tabIndexViewModel?.setTabIndex(position)
                }
            })

        // Registered after the adapter and tabsAdapter exist, because the tab-index LiveData
        // starts at 0 and its observer touches both.
        observeViewModels()
    }


    fun isTitleBarHidden(): Boolean = false

    private fun getProfileInfoViewModel(): ProfileInfoViewModel? {
        return profileInfoViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun shouldShowStatusBar(): Boolean = true

    private fun getTabIndexViewModel(): StudyPageTabIndexViewModel? {
        return tabIndexViewModel
    }

    private fun getSelectClassStatusViewModel(): SelectClassStatusViewModel{
        return selectClassStatusViewModel
    }

}
