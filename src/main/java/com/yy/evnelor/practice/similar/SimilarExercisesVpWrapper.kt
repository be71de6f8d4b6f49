/*
 * Drives a ViewPager2 of similar-exercise questions: once the practice view model publishes a redo
 * result, it fills the inherited question list, builds tabs and pages, and starts the timer. User
 * actions from the bottom control (submit, solution, add-to-mistakes, next, complete) pass through
 * the overrides below, which update the shared choice view model and the bottom control. The four
 * view models are scoped to the host fragment, so other code using that fragment sees the same
 * instances. bindBottomControl should run before results arrive, since every bottom-control call
 * is a null-safe call that is skipped while it is unset.
 */
package com.yy.evnelor.practice.similar

import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.answercard.AnswerCardStats
import app.evnelor.text.RuntimeContext
import app.similar.SimilarModeFactory
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.model.PracticeViewModle
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import org.json.JSONArray
import org.json.JSONObject

class SimilarExercisesVpWrapper(val frg: Fragment, private val rootView: View?, pageType: Int) : PracticeModeVpWrapper(frg, pageType, true), BottomLinControlVpImpl {

    /**
     * Passed to every AnswerCardStats report to tag the events; it stays 0 until setSourceType is
     * called.
     */
    private var sourceType: Int = 0
    /**
     * All three views are null when rootView is null, and every use of them is a safe call, so the
     * wrapper then runs without UI.
     */
    private val loadingView: LoadingOrErrorView? = rootView?.findViewById(R.id.practiceModeLoadingView)
    private val viewPager = rootView?.findViewById<ViewPager2>(R.id.similarExercisesViewPager)
    private val tabLayout: RecycleTabLayout? = rootView?.findViewById(R.id.similarExercisesTablayout)

    private val feedBackViewModel: AddMistakeListFeedBackViewModel by frg.viewModels()
    private val mistakeDeleteViewModel: MistakeListDeleteViewModel by frg.viewModels()
    private val timerViewModel: TimerViewModel by frg.viewModels()
    private val practiceViewModel: PracticeViewModle by frg.viewModels()

    /**
     * Maps a page position to its question id, filled in the same loop that builds questionList.
     */
    val questionIds = SparseArray<String>()
    /**
     * Taken from the loaded practiceId and sent back with the final submission.
     */
    var paperId: String = ""

    fun setCurrentPage(index: Int) {
        viewPager?.setCurrentItem(index)
    }

    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    fun initViewPager() {
        // A result with code 2007, a null question list or an empty question list shows an error
        // and stops; only a non-empty list builds the pages.
        practiceViewModel.redoResult.observe(frg, Observer {
            loadingView?.hideAll()
            if (it?.code == 2007) {
                loadingView?.showErrorWithIcon(text = it.msg ?: "")
                return@Observer
            }
            if (it?.quesList == null) {
                loadingView?.showErrorMessage(message = it?.msg ?: "")
                return@Observer
            }
            if (it.quesList?.questions?.isEmpty() == true) {
                loadingView?.showErrorMessage(message = it.msg ?: "")
                return@Observer
            }
            paperId = it.quesList?.practiceId ?: ""
            for ((index, questionItem) in (it?.quesList?.questions ?: emptyList()).withIndex()) {
                // Each title is set to the question id, and submitAnswers later uses that title as
                // the key into the submitted answers.
                questionList.add(SimilarModeFactory().apply {
                    expanded = false
                    qaItem = questionItem.qaItem
                    itemType = index
                    title = questionItem.qaItem?.questionId ?: ""
                })
                questionIds.put(index, questionItem.qaItem?.questionId)
            }
            // Both setup calls open at currentIndex, so a value set through setCurrentPage's index
            // state before loading is kept.
            setupPagerWithTabs(viewPager, tabLayout, questionList.size, currentIndex)
            setupPager(viewPager, currentIndex)
            timerViewModel.startTiming(it?.quesList?.totalTime ?: 0L)
            bottomControl?.showSimilarSolution(false)
            timerViewModel.judgeSolutionEnable()
            // The solution button is forced off after the check, so a freshly loaded first
            // question starts with its solution hidden.
            timerViewModel.judgeEnableLiveData.value = false
        })
        choiceViewModel.userChoicesData.observe(frg, Observer {
            updateBottomStatus()
        })

        timerViewModel.judgeEnableLiveData.observe(frg, Observer {
            bottomControl?.showSimilarSolution(it)
        })

        // Clears the loading view shown by submitAnswers and surfaces the server message as a long
        // toast.
        practiceViewModel.redoMessage?.observe(frg, Observer {
            loadingView?.hideAll()
            ToastUtils.showToast(frg.context, it ?: "", Toast.LENGTH_LONG)
        })
    }

    override fun onQuestionChanged(currentPos: Int) {
        super.onQuestionChanged(currentPos)
        // The solution stays available on a page only if its answer has already been submitted;
        // otherwise it is re-checked and hidden.
        val currentQuestId = currentQuestId
        if (currentQuestId != null) {
            if (choiceViewModel.hasSubmittedAnswer(currentQuestId)) {
                timerViewModel.judgeEnableLiveData.value = true
            } else {
                timerViewModel.judgeSolutionEnable()
                timerViewModel.judgeEnableLiveData.value = false
            }
        }
        AnswerCardStats.reportAnswerSubmit(sourceType, currentIndex, currentQuestId ?: "", currentItem?.questionType, questionList.size)
    }

    //编辑区域提交按钮按下
    override fun submitQuest() {
        val currentQuestId = currentQuestId
        if (currentQuestId != null) {
            choiceViewModel.submitChoice(currentQuestId)
            refreshCurrentAnswer()
            updateBottomStatus()
            // A null answer falls into the else branch, so it shows the "wrong" toast just as
            // isRight values other than 1 do.
            val data = choiceViewModel.getSubmittedAnswer(currentQuestId ?: "")
            if (data != null && data.isRight == 1) {
                ToastUtils.showToast(
                    RuntimeContext.appContext,
                    RuntimeContext.appContext.getString(R.string.practice_right),
                    Toast.LENGTH_SHORT,
                    1
                )
            } else {
                ToastUtils.showToast(
                    RuntimeContext.appContext,
                    RuntimeContext.appContext.getString(R.string.parctice_worong),
                    Toast.LENGTH_SHORT,
                    2
                )
            }
            AnswerCardStats.reportQuestSwitch(
                sourceType,
                currentQuestId,
                questionList.size,
                currentIndex,
                currentQuestion?.timeSpent ?: 1L
            )
        }
    }

    override fun goPreviousQuestion() {
        // Backward navigation through the bottom control does nothing in this mode.
        return
    }

    override fun goNextQuestion() {
        viewPager?.run {
            // The shared index is incremented before the pager moves, so currentIndex already
            // points at the target page.
            setCurrentItem(++currentIndex)
        }
    }

    //解析按钮按下
    override fun clickSolution() {
        // The flag lives on the question entry, and the full adapter refresh rebinds the page so
        // it shows the expanded solution.
        with(questionList[currentIndex]) {
            expanded = true
        }
        vpAdapter.notifyDataSetChanged()
    }

    //加入错题按钮按下
    override fun clickAddQuesToMistake() {
        currentItem?.apply {
            if (isAddedToMistakeList) {
                mistakeDeleteViewModel.deleteQuestion(questionId ?: "")
            } else {
                feedBackViewModel.addMistake(currentData = this, historyId = "")
            }
            // The flag flips at once, without waiting for the add or delete request, so the button
            // updates immediately.
            isAddedToMistakeList = !isAddedToMistakeList
            bottomControl?.mistakeIsAdded(isAddedToMistakeList)
        }
    }

    override fun onPageSettled() {
        currentItem?.run {
            // Resyncs the mistake button with the settled page, because the flag is stored per
            // question.
            bottomControl?.mistakeIsAdded(isAddedToMistakeList)
        }
    }

    override fun clickComplete() {
        submitAnswers()
    }

    private fun submitAnswers() {
        showLoading()
        val answers = choiceViewModel.submittedAnswersData.value
        val array = JSONArray()
        // Questions with no submitted answer are still sent as isRight 0 and answer 0. For
        // example, an answered type "1" question q1 becomes
        // {"content":{"isRight":…,"choice":…},"questionId":"q1"}, and an unanswered q2 becomes
        // {"content":{"isRight":0,"answer":0},"questionId":"q2"}.
        questionList.forEach {
            val entry = JSONObject()
            val itemJosn = JSONObject()
            if (choiceViewModel.submittedAnswersData.value?.containsKey(it.title) == true) {
                if (findItemById(it.title)?.questionType == "1") {
                    itemJosn.put("isRight", answers?.get(it.title)?.isRight)
                    itemJosn.put("choice", answers?.get(it.title)?.choice)
                } else {
                    itemJosn.put("isRight", answers?.get(it.title)?.isRight)
                    itemJosn.put("answer", answers?.get(it.title)?.isRight)
                }
            } else {
                itemJosn.put("isRight", 0)
                itemJosn.put("answer", 0)
            }
            entry.put("content", itemJosn)
            entry.put("questionId", it.title)
            array.put(entry)
        }
        // The elapsed time falls back to 0 when the timer has published no value yet.
        practiceViewModel.submitAnswers(1, paperId, timerViewModel.currentTimeLiveData.value ?: 0L, array)

    }

    fun bindBottomControl(vpControl: VpControlBottomLinImpl?) {
        bottomControl = vpControl
    }

    private fun showLoading() {
        loadingView?.showLoading()
    }

    fun reportOptionClick() {
        // Reports against whichever question is current at click time, so a null current item
        // sends null type and id.
        AnswerCardStats.reportOptionClick(sourceType, currentItem?.questionType, currentQuestId)
    }

    fun reportButtonClick(btn: String) {
        AnswerCardStats.reportButtonClick(sourceType, btn, currentItem?.questionType, currentQuestId)
    }
}
