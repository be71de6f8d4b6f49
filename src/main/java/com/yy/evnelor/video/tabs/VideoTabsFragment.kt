/*
 * Hosts a two-page ViewPager with a tab title list, a back button and a class-selection button.
 * initView builds the title first, then the pager, and then starts observing. Selecting a page
 * writes its index into VideoTabIndexViewModel. That model's observer selects the title tab,
 * records the index in WellatoEvents and moves the pager if needed, which keeps tabs and pager in
 * step. The profile grade and the expanded state feed the class title view, and any login state
 * change closes the screen.
 */
package com.yy.evnelor.video.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.chapter.model.HomeTab
import app.wellato.recycler.WellatoEvents
import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.choiceclass.ChoiceClassTitleView
import com.yy.evnelor.choiceclass.SelectClassStatusViewModel
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.mistakes.DelayShowHelper
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.video.chapter.HomeChapterVideoFragment
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato
import com.yy.evnelor.video.tips.TipsVideoFragment
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_video_tabs.*
import video.tabs.render.TabsController

@PresenterAttach(pClass = VideoTabsPresenter::class)
class VideoTabsFragment : LoginStateFragment<VideoTabsPresenter, VideoTapsView>(), VideoTapsView {
    private var titleAdapter: TabsController? = null
    private val delayShowHelper = DelayShowHelper()
    /**
     * Both view models are scoped to this fragment, so the index and expanded state live and die
     * with it.
     */
    private val indexViewModel: VideoTabIndexViewModel by viewModels()
    private val classStatusViewModel: SelectClassStatusViewModel by viewModels()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. It stays null if
     * the fragment has no activity when first read.
     */
    private val profileInfoViewModel: ProfileInfoViewModel? by lazy {
        val activity = this.activity ?: return@lazy null
        return@lazy ViewModelProvider(activity).get(ProfileInfoViewModel::class.java)
    }

    private val classTitleView = ChoiceClassTitleView(
        this,
        HomeTab.LibraryTab()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushed here and dropped in onDestroy, so each instance adds exactly one entry and
        // removes one.
        WellatoTracker.push(this)
        // Marked before any view exists; initPagerView sets the adapter only through this helper's
        // runAfterDelay.
        delayShowHelper.markStart()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_video_tabs, group, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    private fun observeViewModels() {
        // LiveData hands over its current value on observe, so tab 0 is applied at once. Setting
        // currentItem fires onPageSelected, whose setIndexData call repeats the same index and is
        // ignored, so there is no loop.
        indexViewModel.indexData.observe(viewLifecycleOwner, Observer { index ->
            WellatoEvents.setVideoTabsIndex(index)
            titleAdapter?.selectTab(index)
            if (mVideoTabsViewPager.currentItem != index) {
                mVideoTabsViewPager.currentItem = index
            }
        })
        classStatusViewModel.getExpanded().observe(viewLifecycleOwner, Observer {
            // A null expanded state is shown as collapsed.
            classTitleView.setArrowExpanded(it ?: false)
        })
        profileInfoViewModel?.getProfileInfo()?.observe(viewLifecycleOwner, Observer {
            val grade = it.grade
            WellatoEvents.setGrade(grade)
            // Fall back to grade 10 when the profile has no grade
            classTitleView.setChapterClassCount(if (grade > 0) grade else 10)
        })
    }

    override fun onLoginStateChanged(prev: LoginResult2?, current: LoginResult2?) {
        super.onLoginStateChanged(prev, current)
        finish()
    }

    override fun initView() {
        // observeViewModels runs last so titleAdapter and the pager exist when the first index
        // arrives.
        initTitleView()
        initPagerView()
        observeViewModels()
    }

    private fun initTitleView() {
        mVideoTabsBackBtn.setOnClickListener {
            finish()
        }
        titleAdapter = TabsController(this)
        titleAdapter?.bindRecyclerView(mVideoTabsTitleRecyclerView)
        // Shared by both callbacks: a click stores the grade before it changes, and the change
        // report then sends the old and new grades together.
        var lastGrade = ""
        classTitleView.bindClassButton(mVideoTabsSelectClassBtn, clickCallback = {
            lastGrade = WellatoEvents.grade
            ChapterVideoWellato.reportClickSelectClass(lastGrade, WellatoEvents.videoTabsIndex)
        }, changeCallback = { currentGrade ->
            ChapterVideoWellato.reportGradeSwitch(WellatoEvents.videoTabsIndex, currentGrade, lastGrade)
        })
    }

    private fun initPagerView() {
        val pagerView = mVideoTabsViewPager
        // The adapter is set only when the pager has none, and only after the delay helper runs,
        // so the pager can be empty until then.
        if (pagerView?.adapter == null) {
            delayShowHelper.runAfterDelay {
                mVideoTabsViewPager?.adapter = object : FragmentPagerAdapter(
                    childFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {
                    override fun getItem(position: Int): Fragment {
                        // Page 1 is tips and any other position is chapter videos; getCount fixes
                        // two pages.
                        return if (position == 1) {
                            TipsVideoFragment()
                        } else {
                            HomeChapterVideoFragment()
                        }
                    }

                    override fun getCount(): Int = 2
                }
            }
        } else {
            mVideoTabsViewPager?.adapter?.notifyDataSetChanged()
        }
        // Clearing first keeps repeated calls from stacking listeners.
        mVideoTabsViewPager?.clearOnPageChangeListeners()
        mVideoTabsViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Goes through the view model so its observer also updates the title tab and
                // WellatoEvents.
                indexViewModel.setIndexData(position)
            }
        })
    }
}
