/*
 * Runs a timed quiz practice in a ViewPager2 with a tab strip. When QuizModeViewModel emits a redo
 * result, the code rebuilds questionList from it, restores saved choices into choiceViewModel,
 * opens the pager at the saved progress and starts the countdown. Navigation and mistake-list
 * actions report analytics through the imported log functions, using the grade, the current index,
 * the question count and practiceId. Answers go out through completeCallback: submitQuest passes
 * false, and the time-up dialog passes true. practiceId stays empty until a successful redo result
 * arrives.
 */
package com.yy.evnelor.practice.quizmode

import android.util.SparseArray
import android.view.View
import android.widget.EvnelorLoadingDialogProvider
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.practice.quiz.ui.logAnswerTime
import app.practice.quiz.ui.logPracticeEnd
import app.practice.quiz.ui.logQuestionAction
import app.practice.quiz.ui.logQuestionBack
import app.practice.quiz.ui.logQuestionResult
import app.practice.quiz.ui.logSkippedQuestion
import app.practice.quiz.ui.TimeUpDialogFragment
import app.quiz.render.QuizRenderFactory
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.ui.LoadingOrErrorView

class QuizModeVpWrapper(
    private val frag: Fragment,
    private val view: View?,
) : PracticeModeVpWrapper(frag, 2), BottomLinControlVpImpl {
    /**
     * Views are looked up from the optional root, so when view is null every view field is null
     * and each call on them is skipped.
     */
    private val viewPager = view?.findViewById<ViewPager2>(R.id.quizViewPager)
    private val tabLayout = view?.findViewById<RecycleTabLayout>(R.id.quizModeTablayout)
    private val loadingView = view?.findViewById<LoadingOrErrorView>(R.id.practiceModeLoadingView)
    /**
     * These view models are scoped to the fragment, so any code that uses the same fragment as
     * owner shares them.
     */
    private val timerViewModel: TimerViewModel by frag.viewModels()
    private val quizViewModel by frag.viewModels<QuizModeViewModel>()
    private val addMistakeViewModel by frag.viewModels<AddMistakeListFeedBackViewModel>()
    private val mistakeDeleteViewModel by frag.viewModels<MistakeListDeleteViewModel>()
    private var practiceId = ""
    private var startTime: Long = 0
    var timeSpent: Long = 0
    /**
     * Maps each page index to its question ID and is refilled for each successful response.
     */
    var questionTexts: SparseArray<String> = SparseArray()

    override fun setPosition(index: Int) {
        // The index argument is used only in the skip logs; the page that opens comes from
        // data.progress.
        quizViewModel.redoResult.observe(frag) { response ->
            questionList.clear()
            loadingView?.hideAll()
            when {
                // A null response shows an error with an empty message and logs a skip with -1 as
                // the question count.
                response == null -> {
                    loadingView?.showErrorMessage(message = "")
                    logSkippedQuestion(userGrade.toString(), index, -1, "", "")
                }

                // A non-zero code shows the server's msg, or an empty message when msg is null.
                response.code != 0 -> {
                    loadingView?.showErrorMessage(message = response.msg ?: "")
                }

                else -> {
                    // When quesList is null nothing is shown, because the loading view was already
                    // hidden above.
                    response.quesList?.let { data ->
                        if (data.questions.isNullOrEmpty()) {
                            loadingView?.showErrorWithIcon()
                            logSkippedQuestion(
                                userGrade.toString(),
                                index,
                                -1,
                                "",
                                ""
                            )
                        } else {
                            currentIndex = data.progress
                            startTime = data.totalTime
                            practiceId = data.practiceId
                            // This lambda's index shadows the method parameter and is the position
                            // in the list, so itemType records each question's page position.
                            data.questions?.forEachIndexed { index, questionItem ->
                                questionList.add(QuizRenderFactory().apply {
                                    expanded = false
                                    qaItem = questionItem.qaItem
                                    title = questionItem.qaItem?.questionId ?: ""
                                    itemType = index
                                })

                                val choiceText = questionItem.userChoice ?: ""
                                val questId = questionItem.qaItem?.questionId ?: ""
                                val optionList = ArrayList<String>()

                                questionTexts.put(index, questId)

                                questionItem.qaItem?.answers?.forEach {
                                    optionList.add(it.label ?: "")
                                }
                                // A choice is restored only when the choice, the ID and at least
                                // one option label are present. The labels are sorted so the
                                // joined key does not depend on their order, so labels B, A, C
                                // become "A,B,C".
                                if (choiceText.isNotEmpty() && questId.isNotEmpty() && !optionList.isNullOrEmpty()) {
                                    if(optionList.size > 1) {
                                        optionList.sort()
                                    }
                                    choiceViewModel.selectChoice(questId, choiceText, optionList.joinToString(","))
                                }
                            }
                            // setupPagerWithTabs and setupPager both receive the restored
                            // currentIndex, so the tabs and the page open on the same question.
                            setupPagerWithTabs(
                                viewPager,
                                tabLayout,
                                questionList.size,
                                currentIndex
                            )
                            setupPager(viewPager, currentIndex)
                            // timeSpent starts from the response's totalTime, and the countdown
                            // starts with that much time already spent.
                            timeSpent = data.totalTime
                            timerViewModel.startCountDownTiming(data.totalTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * The answer time is the current time minus the item's timeSpent value. On the last index it
     * submits; with 5 questions, index 4 submits instead of advancing.
     */
    override fun goNextQuestion() {
        currentQuestion?.let {
            logAnswerTime(
                userGrade.toString(), currentIndex, questionList.size,
                it.title, practiceId, System.currentTimeMillis() - it.timeSpent
            )
        }
        if (currentIndex == questionList.size - 1) {
            submitQuest()
        } else {
            // currentIndex moves forward only when the pager exists, so without a view it stays
            // unchanged.
            viewPager?.let {
                currentIndex = currentIndex + 1
                it.setCurrentItem(currentIndex)
            }
        }

    }

    /**
     * Moving backward does nothing in this mode, and neither does clickComplete or clickSolution.
     */
    override fun goPreviousQuestion() {

    }

    override fun clickComplete() {
    }

    override fun clickSolution() {
    }

    /**
     * After a page settles, the mistake button is synced with the flag on that page's item.
     */
    override fun onPageSettled() {
        currentItem?.run {
            bottomControl?.mistakeIsAdded(isAddedToMistakeList)
        }
    }

    /**
     * Once the base class has handled the change, this logs the question using currentIndex as it
     * then stands.
     */
    override fun onQuestionChanged(index: Int) {
        super.onQuestionChanged(index)
        currentQuestion?.let {
            logSkippedQuestion(
                userGrade.toString(), currentIndex, questionList.size, it.title, practiceId
            )
        }
    }

    /**
     * If the item is already a mistake it is deleted, otherwise it is added. The flag and the
     * button flip at once, without waiting for the request to finish.
     */
    override fun clickAddQuesToMistake() {
        currentQuestion?.let {
            logQuestionBack(
                userGrade.toString(), currentIndex, questionList.size, it.title, practiceId
            )
        }
        currentItem?.run {
            if (isAddedToMistakeList) {
                mistakeDeleteViewModel.deleteQuestion(questionId ?: "")
            } else {
                addMistakeViewModel.addMistake(this, "")
            }
            isAddedToMistakeList = !isAddedToMistakeList
            bottomControl?.mistakeIsAdded(isAddedToMistakeList)
        }
    }

    /**
     * The grade is read from the activity-scoped ProfileInfoViewModel. With no activity or profile
     * it is null, and the logs then receive the string "null".
     */
    private val userGrade: Int?
        get() = (frag.activity)?.run {
            viewModels<ProfileInfoViewModel>().value.getProfileInfo()?.value?.grade
        }

    /**
     * Submits as a normal finish, not a timeout; nothing happens if completeCallback is null.
     */
    override fun submitQuest() {
        completeCallback?.invoke(false)
    }

    /**
     * Logs with currentIndex as it stands after the pager change. This method does not set
     * currentIndex itself.
     */
    fun selectPage(index: Int) {
        viewPager?.currentItem = index
        currentQuestion?.let {
            logQuestionAction(
                userGrade.toString(), currentIndex, questionList.size, it.title, practiceId
            )
        }
    }

    /**
     * Logs nothing on the last question.
     */
    fun recordProgress() {
        if (currentIndex < questionList.size - 1) {
            currentQuestion?.let {
                logQuestionResult(
                    userGrade.toString(), currentIndex, questionList.size, it.title, practiceId
                )
            }
        }
    }

    /**
     * Confirming the dialog submits through completeCallback with isTimeUp set to true.
     */
    fun showCountDownDialog() {
        TimeUpDialogFragment.show(frag.childFragmentManager) {
            completeCallback?.invoke(true)
        }
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    // isTimeUp: the answers are submitted because the countdown ran out
    var completeCallback: ((Boolean) -> Unit)? = { isTimeUp ->
        choiceViewModel.userChoicesData.value?.let {
            // The callback runs only when userChoicesData holds a value. The loading dialog for
            // the host activity is made non-cancelable and is shown without a background.
            fragment?.activity?.let {
                EvnelorLoadingDialogProvider.setCurrentActivity(it)
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.canCncel(false)
                EvnelorLoadingDialogProvider.getCurrentLoadingDialog()?.loadingShowBg(false)
            }
            // A timeout sends the last index, for example 9 of 10 questions, and marks the attempt
            // as finished.
            if (isTimeUp) {
                if (currentQuestion != null) {
                    logPracticeEnd(userGrade.toString(), practiceId)
                }
                quizViewModel.submitAnswers(
                    practiceId,
                    timeSpent,
                    questionList.size - 1,
                    true,
                    it
                )
            } else {
                // A normal submit sends the current index and counts as finished only on the last
                // question.
                quizViewModel.submitAnswers(
                    practiceId,
                    timeSpent,
                    currentIndex,
                    currentIndex == questionList.size - 1,
                    it
                )
            }
        }
    }

    fun hideLoading() {
        loadingView?.hideAll()
    }

    /**
     * The stored control is what onPageSettled and clickAddQuesToMistake update.
     */
    fun bindBottomControl(impl: VpControlBottomLinImpl?) {
        bottomControl = impl
    }

}
