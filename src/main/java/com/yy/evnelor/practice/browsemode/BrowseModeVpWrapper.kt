/*
 * Runs a ViewPager2 of browse-mode pages using the inherited questionList, vpAdapter and
 * current-page state. The first-reply observer builds one page per brief question, fills in the
 * full question only for the current page, opens the pager there and starts the timer. The detail
 * observer later fills in a page that has no question yet, matched by question id. loadData
 * requests the current page's detail. The bottom-bar callbacks move between pages, toggle the
 * solution or the mistake flag, and report study time on completion or on leaving. initViewModel
 * must run before data arrives.
 */
package com.yy.evnelor.practice.browsemode

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.browsemode.render.BrowseModeVpItem
import app.practice.ui.reportPracticeNext
import app.practice.ui.reportPracticeQuit
import app.practice.ui.reportQuestionView
import app.wellato.recycler.WellatoEvents
import com.yy.evnelor.R
import com.yy.evnelor.infrastructure.fragment.BaseFragment
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VideoWellatoHelp
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.browsemode.viewmodel.BrowseModeViewModel
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.quesinfo.QuesDetailViewModel
import com.yy.evnelor.ui.LoadingOrErrorView

/**
 * Browse mode: every question of a chapter or past paper is shown with its solution, one per
 * page. The first reply holds the question list and the current question; the other questions
 * are loaded when their page is reached.
 */
class BrowseModeVpWrapper(
    val frg: Fragment,
    private val rootView: View?,
    practiceMode: Int
) : PracticeModeVpWrapper(frg, practiceMode), BottomLinControlVpImpl {

    /**
     * Looked up once, at construction. With a null rootView both stay null, and the safe calls
     * below then do nothing.
     */
    private val viewPager = rootView?.findViewById<ViewPager2>(R.id.browseModeViewPager)
    private val loadingView = rootView?.findViewById<LoadingOrErrorView>(R.id.browseModeLoadingView)
    /**
     * The view models are obtained through frg.viewModels(), so they are the same instances the
     * hosting fragment gets.
     */
    private val browseModeViewModel: BrowseModeViewModel by frg.viewModels()
    private val timerViewModel: TimerViewModel by frg.viewModels()
    private val quesDetailViewModel: QuesDetailViewModel by frg.viewModels()
    private val addMistakesViewModel: AddMistakeListFeedBackViewModel by frg.viewModels()
    private val mistakeDeleteViewModel: MistakeListDeleteViewModel by frg.viewModels()

    /**
     * 1 for a chapter, any other value for a past paper.
     */
    private var practiceType = 1
    /**
     * Set through setSourcePage, by the caller or by a first reply with a non-empty practiceId. It
     * is copied into each page and sent with the reports.
     */
    private var practiceId = ""
    private var restartCallback: (() -> Unit)? = null

    /**
     * True while the error view covers the pager; back then leaves without asking.
     */
    var isErrorShown = false
        private set

    fun setPracticeType(type: Int) {
        practiceType = type
    }

    fun setSourcePage(practiceId: String) {
        this.practiceId = practiceId
        VideoWellatoHelp.setPageName(practiceId)
    }

    fun setRestartCallback(callback: () -> Unit) {
        restartCallback = callback
    }

    fun bindBottomLinControl(control: VpControlBottomLinImpl?) {
        bottomControl = control
    }

    /**
     * Loading means no page has been built and no error is shown. An error reply sets
     * isErrorShown, so this returns false even while the list is empty.
     */
    fun isLoading(): Boolean = questionList.isEmpty() && !isErrorShown

    fun currentIndex(): Int = currentIndex

    fun selectQuestion(index: Int) {
        // Indices outside the list are ignored, so Previous on the first page and Next on the last
        // do nothing. The page changes without animation.
        if (index in 0 until questionList.size) {
            viewPager?.setCurrentItem(index, false)
        }
    }

    /**
     * Moves to the page without waiting for a new first reply, e.g. after a restart.
     */
    fun setCurrentChapterIndex(index: Int) {
        // Updates the index first, so state read before the pager callback already points at the
        // new page.
        updateIndex(index)
        selectQuestion(index)
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    fun hideLoading() {
        loadingView?.hideAll()
    }

    override fun initViewModel(type: Int) {
        browseModeViewModel.getFirstDataLiveData().observe(frg, Observer { data ->
            loadingView?.hideAll()
            val chapterData = data?.chapterData
            // The error view shows for any of these: no reply, a non-zero code, no chapter data or
            // an empty brief list. It shows the reply's message, or an empty one when there is
            // none.
            if (data == null || data.code != 0 || chapterData == null || chapterData.realQuesBriefInfoList.isEmpty()) {
                isErrorShown = true
                loadingView?.showErrorMessage(message = data?.msg ?: "")
                return@Observer
            }
            isErrorShown = false
            // A practiceId in the reply replaces the caller's; an empty one keeps the caller's.
            if (chapterData.practiceId.isNotEmpty()) {
                setSourcePage(chapterData.practiceId)
            }
            val curQues = chapterData.curQues
            questionList.clear()
            // Stays 0 when no brief matches curQues, so the pager then opens on the first page.
            var selected = 0
            chapterData.realQuesBriefInfoList.forEachIndexed { index, brief ->
                val isCurrent = brief.quesId == curQues?.questionId
                if (isCurrent) {
                    selected = index
                }
                questionList.add(BrowseModeVpItem().apply {
                    // Browse mode always shows the solution with the question.
                    expanded = true
                    qaItem = if (isCurrent) curQues else null
                    itemType = index
                    // title holds the question id, which the detail observer matches against.
                    title = brief.quesId
                    subtitle = brief.paperinfo
                    practiceId = this@BrowseModeVpWrapper.practiceId
                    // Records the time the page was built, in milliseconds since the epoch.
                    timeSpent = System.currentTimeMillis()
                })
            }
            updateIndex(selected)
            setupPager(viewPager, selected)
            timerViewModel.startTiming(chapterData.totalTime)
        })
        quesDetailViewModel.detailLiveData.observe(frg, Observer { state ->
            val qaItem = state?.ocrResult?.qaList?.firstOrNull() ?: return@Observer
            questionList.forEachIndexed { index, item ->
                if (item.qaItem == null && item.title == qaItem.questionId) {
                    item.qaItem = qaItem
                    item.loadFailed = false
                    // Redraws only the page that was filled.
                    vpAdapter.notifyItemChanged(index)
                    // The bottom bar is refreshed only when the filled page is the one on screen.
                    if (index == currentIndex) {
                        onPageSettled()
                    }
                    return@Observer
                }
            }
        })
    }

    override fun loadData() {
        val item = currentQuestion ?: return
        // Requests the current page's detail with type 0, using its question id from title. The
        // result arrives through the detail observer.
        quesDetailViewModel.loadQuesDetailWithType(item.title, 0)
    }

    override fun onPageSettled() {
        // last is the highest page index; with a single page it is 0.
        val last = questionList.size - 1
        // Shows the current item's mistake flag, false when there is no item.
        bottomControl?.mistakeIsAdded(currentItem?.isAddedToMistakeList ?: false)
        if (last == 0) {
            // With one page, Complete replaces Next and Previous. With 5 pages on index 4, Next is
            // hidden and Previous is shown.
            bottomControl?.showCompleteButton()
        } else {
            // Next is disabled on the last page, as Previous is on the first.
            bottomControl?.showNextAndPrevious(nextVisible = currentIndex < last, previousVisible = currentIndex > 0)
        }
    }

    /** Every page shows its solution when shown; the solution button hides it until the page is left. */
    override fun refreshCurrentAnswer() {
        // Sets expanded instead of flipping it, so each call shows the solution.
        currentQuestion?.expanded = true
        vpAdapter.notifyItemChanged(currentIndex)
    }

    override fun onQuestionChanged(position: Int) {
        trackQuestionView()
    }

    override fun goPreviousQuestion() {
        selectQuestion(currentIndex - 1)
    }

    override fun goNextQuestion() {
        // The next event is sent before the move, with the current question's id. On the last page
        // it is still sent, although selectQuestion ignores the move.
        reportPracticeNext(WellatoEvents.grade, currentQuestId, practiceId, WellatoEvents.storedBrowseFrom)
        selectQuestion(currentIndex + 1)
    }

    override fun submitQuest() {
        // In browse mode, submitting only moves to the next question.
        goNextQuestion()
    }

    override fun clickSolution() {
        currentQuestion?.let {
            // Flips the solution of the current page only and redraws that page.
            it.expanded = !it.expanded
            vpAdapter.notifyItemChanged(currentIndex)
        }
    }

    override fun clickAddQuesToMistake() {
        val item = currentItem ?: return
        if (item.isAddedToMistakeList) {
            // A missing questionId sends an empty id.
            mistakeDeleteViewModel.deleteQuestion(item.questionId ?: "")
        } else {
            addMistakesViewModel.addMistake(item, "")
        }
        // The flag flips right away and does not wait for the add or delete call to finish.
        item.isAddedToMistakeList = !item.isAddedToMistakeList
        // The bottom bar shows the flipped flag.
        bottomControl?.mistakeIsAdded(item.isAddedToMistakeList)
    }

    /**
     * The last page's button: the time is reported and the chapter starts again from the first
     * question.
     */
    override fun clickComplete() {
        // Time is reported before the restart callback runs, with the index and elapsed time at
        // this moment.
        reportStudyTime()
        restartCallback?.invoke()
    }

    /**
     * Reports the progress and time, then leaves the page.
     */
    fun submitPractice() {
        // Reported before finishing the page, while currentIndex still holds the page the user
        // left on.
        reportStudyTime()
        (frg as? BaseFragment<*, *>)?.finish()
    }

    private fun reportStudyTime() {
        // Sends the practice type and id, the current page index as progress, and the timer's
        // elapsed time.
        browseModeViewModel.reportStudyTime(practiceType, practiceId, currentIndex, timerViewModel.elapsedTime)
    }

    fun trackQuestionView() {
        // Reports a view of the current page with its index, question id and question type.
        reportQuestionView(
            WellatoEvents.grade, WellatoEvents.storedExamType, WellatoEvents.storedExamContent,
            currentIndex, null, currentQuestId, currentItem?.questionType, WellatoEvents.storedBrowseFrom
        )
    }

    fun trackExit() {
        // The three quit events differ only by their quit type: exit, continue or quit.
        trackQuit("exit")
    }

    fun trackOk() {
        trackQuit("continue")
    }

    fun trackCancel() {
        trackQuit("quit")
    }

    private fun trackQuit(quitType: String) {
        // Each quit event carries the current index and the page count, for example 3 of 10 pages.
        reportPracticeQuit(
            WellatoEvents.grade, WellatoEvents.storedExamType, WellatoEvents.storedExamContent,
            currentIndex, questionList.size, currentQuestId, practiceId, WellatoEvents.storedBrowseFrom, quitType
        )
    }
}
