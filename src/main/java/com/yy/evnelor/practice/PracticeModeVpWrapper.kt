/*
 * Drives a ViewPager2 of practice questions and keeps the bottom control bar in step with the page
 * shown. The pager's page-change callback writes currentIndex, stamps the page's time, refreshes
 * its expanded state and picks the bottom buttons from question type, practice mode and the answer
 * state held in UserChoiceViewModel. Subclasses fill questionList, set bottomControl and plug in
 * through the open hooks. The lazy adapter shares questionList itself, so items added to that list
 * appear once the adapter is notified.
 */
package com.yy.evnelor.practice

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.evnelor.text.util.log.Logger
import app.browsemode.render.BrowseModeItem
import app.browsemode.render.BrowseModeVpItem
import app.practice.tabs.ViewPager2TabSync
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter

abstract class PracticeModeVpWrapper(
        val fragment: Fragment,
        @PracticeMode private val practiceMode: Int,
        private val autoAdvance: Boolean = false
) {
    /**
     * Index of the page shown; the pager callback, setPosition, updateIndex and resetIndex write
     * it, and the getters check it against the list size before indexing.
     */
    var currentIndex = 0
    /**
     * Shared by reference with vpAdapter; the setter is private, so callers change its contents
     * but never swap the list.
     */
    var questionList: MutableList<BrowseModeItem> = mutableListOf()
        private set
    /**
     * Receives every button change; while it is null, all bottom updates are skipped.
     */
    var bottomControl: VpControlBottomLinImpl? = null

    /**
     * Created on first use around questionList, with BrowseModeVpItem as its only item type.
     */
    val vpAdapter: CommonRecycleAdapter<BrowseModeItem> by lazy {
        CommonRecycleAdapter(questionList, arrayOf(BrowseModeVpItem::class.java), fragment)
    }
    /**
     * Scoped to the fragment, so every wrapper on the same fragment shares one
     * UserChoiceViewModel.
     */
    val choiceViewModel: UserChoiceViewModel by fragment.viewModels()


    /**
     * Null when currentIndex is past the end, for example index 0 on an empty list.
     */
    val currentItem: QAItem?
        get() = if (currentIndex < questionList.size) {
            questionList[currentIndex].qaItem
        } else null

    val currentQuestion: BrowseModeItem?
        get() = if (currentIndex < questionList.size) questionList[currentIndex] else null

    val isQuestionListEmpty: Boolean
        get() = questionList.isEmpty()

    val currentQuestId: String?
        get() = currentItem?.questionId

    /**
     * Answered shows Complete on the last page and Next elsewhere; chosen but unsubmitted enables
     * Submit; untouched shows Submit disabled. For example, with 5 questions at index 4 and an
     * answer submitted, Complete appears.
     */
    fun updateButtonsFor(questId: String) {
        if (choiceViewModel.hasSubmittedAnswer(questId)) {
            if (currentIndex == questionList.size - 1) {
                bottomControl?.showCompleteButton()
            } else {
                bottomControl?.showNextButton()
            }
        } else if (choiceViewModel.hasUserChoice(questId)) {
            bottomControl?.showAndEnableSubmit(true)
        } else {
            bottomControl?.showAndEnableSubmit(false)
        }
    }


    /**
     * The id is compared with each item's title, and the first match returns its qaItem.
     */
    fun findItemById(questId: String): QAItem? {
        for (i in 0 until questionList.size) {
            if (questId == questionList[i].title) {
                return questionList[i].qaItem
            }
        }
        return null
    }


    fun setupPagerWithTabs(
            pager: ViewPager2?,
            tabLayout: RecycleTabLayout?,
            tabCount: Int,
            selectedIndex: Int
    ) {
        // Tabs are set up whenever tabLayout exists; linking them to the pager needs both views.
        tabLayout?.setupTabs(fragment, tabCount, selectedIndex)
        if (pager != null && tabLayout != null) {
            val tabSync = ViewPager2TabSync(pager, tabLayout)
            tabLayout.setupViewPager(tabSync)
        }
    }

    fun setupPager(pager: ViewPager2?, currIndex: Int) {
        // Unregistering first keeps the callback registered only once when setupPager runs again
        // on the same pager.
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager?.registerOnPageChangeCallback(pageChangeCallback)
        // A pager without an adapter, or a restart at index 0, gets vpAdapter attached; otherwise
        // the attached adapter is only told its data changed.
        if (pager?.adapter == null || currIndex == 0) pager?.adapter = vpAdapter
        else vpAdapter.notifyDataSetChanged()
        // After the adapter: a pager without one ignores the index.
        pager?.setCurrentItem(currIndex, false)

    }

    /**根据当前的状态确定底部展示什么内容*/
    fun updateBottomStatus() {
        Logger.info("PracticeModeVpWrapper") { "switchQuestion $currentIndex listsize = ${questionList.size}" }
        // An index past the end, as on an empty list, leaves the bottom bar as it was.
        if (currentIndex >= questionList.size) return
        val item = questionList[currentIndex].qaItem
        // A page whose question has not loaded gets a disabled Submit.
        if (item == null) {
            bottomControl?.showAndEnableSubmit(false)
            return
        }
        // Only types 1 and 2 change the bar; any other type, or a null questionId, leaves it
        // unchanged.
        when (item.questionType) {
            "1" -> {
                item.questionId?.let { qId ->
                    if (autoAdvance) {
                        updateButtonsFor(qId)
                        return
                    }
                    when (practiceMode) {
                        // Mode 2 always offers Next, whatever the answer state.
                        2 -> {
                            bottomControl?.showNextButton()
                        }
                        // Mode 3 shows an enabled Submit only on the last page and Next on all
                        // others; with 10 questions, pages 0 to 8 show Next and page 9 Submit.
                        3 -> {
                            if (currentIndex == questionList.size - 1) {
                                bottomControl?.showAndEnableSubmit(true)
                            } else {
                                bottomControl?.showNextButton()
                            }
                        }
                        else -> {
                            // Other modes follow the answer state; Complete appears on the last
                            // page only in mode 1, so other modes still see Next there.
                            if (choiceViewModel.hasSubmittedAnswer(qId)) {
                                if (currentIndex == questionList.size - 1 && practiceMode == 1) {
                                    bottomControl?.showCompleteButton()
                                } else {
                                    bottomControl?.showNextButton()
                                }
                            } else if (choiceViewModel.hasUserChoice(qId)) {
                                bottomControl?.showAndEnableSubmit(true)
                            } else {
                                bottomControl?.showAndEnableSubmit(false)
                            }
                        }
                    }
                }
            }
            "2" -> {
                item.questionId?.let { qId ->
                    if (autoAdvance) {
                        updateButtonsFor(qId)
                        return
                    }
                    // Type 2 has no choice step: unanswered shows the solution button, answered
                    // follows the same Complete or Next rule as type 1.
                    if (choiceViewModel.hasSubmittedAnswer(qId)) {
                        if (currentIndex == questionList.size - 1 && practiceMode == 1) {
                            bottomControl?.showCompleteButton()
                        } else {
                            bottomControl?.showNextButton()
                        }
                    } else {
                        bottomControl?.showViewSolutionButton()
                    }
                }
            }
        }
    }


    /**
     * Expands the current page exactly when its answer was submitted, then redraws all pages;
     * autoAdvance skips this.
     */
    open fun refreshCurrentAnswer() {
        if (autoAdvance) return
        if (currentIndex < questionList.size) {
            currentQuestId?.let {
                questionList[currentIndex].expanded = choiceViewModel.hasSubmittedAnswer(it)
                vpAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registered by setupPager; this callback is where currentIndex follows the user's paging.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        onPageScrollIdle()
                    }
                }

                // currentIndex is set first because refreshCurrentAnswer and updateBottomStatus
                // read it rather than position.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    // position indexes questionList directly, so the list must hold every page the
                    // pager shows.
                    if (questionList[position].qaItem != null) {
                        // The current millis are stored on each selection, so revisiting a page
                        // restamps it.
                        questionList[position].timeSpent = System.currentTimeMillis()
                        refreshCurrentAnswer()
                        updateBottomStatus()
                        onPageSettled()
                        onQuestionChanged(position)
                    } else {
                        // A page without its question gets a disabled Submit and triggers
                        // onPageUnanswered, which by default calls loadData.
                        bottomControl?.showAndEnableSubmit(false)
                        onPageUnanswered()
                    }
                    // Runs for loaded and unloaded pages alike, passing the page title.
                    VideoWellatoHelp.setCourseId(questionList[position].title)
                }
            }

    open fun onPageScrollIdle() {}


    open fun onQuestionChanged(position: Int) {}


    /**
     * A page without its question yet loads it.
     */
    open fun onPageUnanswered() {
        loadData()
    }

    /**
     * Loads the question of the current page; modes that fetch questions one by one override it.
     */
    open fun loadData() {}

    /**
     * Starts the mode at the given page and sets up its view models; modes override it to request
     * their questions.
     */
    open fun setPosition(position: Int) {
        currentIndex = position
        // The hook receives this wrapper's own practiceMode, not a caller-chosen type.
        initViewModel(practiceMode)
    }

    /**
     * Hooks the mode's observers to its view models; type is the practice mode.
     */
    open fun initViewModel(type: Int) {}


    open fun onPageSettled() {}

    open fun updateIndex(index: Int) {
        currentIndex = index
    }

    fun getIndex(): Int = currentIndex

    fun resetIndex() {
        currentIndex = 0
    }

    companion object

}
