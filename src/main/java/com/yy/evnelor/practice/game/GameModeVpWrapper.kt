/*
 * Runs a timed, forward-only quiz game inside a ViewPager2. When GameModeViewModel delivers the
 * game's questions they become pager pages, and each page change restarts the countdown in
 * TimerViewModel. The host pushes the elapsed time in through updateAnswerTime and the clock label
 * through updateTimeText; moving past a question stores that time under its id in answerMap. After
 * the last question, or on submitQuest, submitGame pairs those times with the choices held in
 * choiceViewModel and sends them with the game id. Mistake-list toggles go through their own view
 * models, and each step is reported through GameReporter.
 */
package com.yy.evnelor.practice.game

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.game.viewmodel.GameModeSubmitAnswerData
import com.yy.evnelor.practice.game.viewmodel.GameModeSubmitContent
import com.yy.evnelor.practice.game.viewmodel.GameModeViewModel
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.view.tabview.RecycleTabLayout
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.utils.ToastUtils
import app.quiz.render.QuizRenderFactory
import practice.game.report.GameReporter
import tv.athena.config.manager.AppConfig

/**
 * rootView may be null; the three view lookups below then yield null, and every call on those
 * views is skipped by its safe call.
 */
class GameModeVpWrapper(val frag: Fragment,
                        private val rootView: View?) : PracticeModeVpWrapper(frag, 3), BottomLinControlVpImpl,
    LifecycleObserver {
    /**
     * These view models are scoped to the fragment, so the fragment and this wrapper share the
     * same instances.
     */
    private val gameViewModel by frag.viewModels<GameModeViewModel>()
    private val timerViewModel by frag.viewModels<TimerViewModel>()
    private val loadingView: LoadingOrErrorView? = rootView?.findViewById(R.id.practiceModeLoadingView)
    private val gameViewPager: ViewPager2? = rootView?.findViewById(R.id.gameViewPager)
    private val tabLayout: RecycleTabLayout? = rootView?.findViewById(R.id.gameModeTablayout)
    private val feedbackViewModel by frag.viewModels<AddMistakeListFeedBackViewModel>()
    private val deleteViewModel by frag.viewModels<MistakeListDeleteViewModel>()

    private var gameId: Long = 0L
    private var answerTime: Long = 0L
    /**
     * Maps a question id to the answer time held when that question was left; leaving a question
     * again overwrites its entry.
     */
    private val answerMap = mutableMapOf<String, Long>()
    /**
     * Rebuilt from scratch on each submitGame call.
     */
    private val submitAnswers = mutableListOf<GameModeSubmitAnswerData>()
    private var timeText = ""

    /**
     * Tab touches and pager swipes are disabled, so pages change only through nextQuestion.
     */
    init {
        frag.lifecycle.addObserver(this)
        tabLayout?.disableTouch()
        gameViewPager?.isUserInputEnabled = false
    }

    /**
     * Left empty, so this control never moves back to an earlier question.
     */
    override fun goPreviousQuestion() {
    }

    override fun goNextQuestion() {
        nextQuestion(true)
    }


    /**
     * Read anew on every access from the activity-scoped ProfileInfoViewModel; it is null when the
     * fragment has no activity or no profile is loaded.
     */
    private val mGrade: Int?
        get() {
            frag.activity?.let { act ->
                return act.viewModels<ProfileInfoViewModel>().value?.getProfileInfo()?.value?.grade
            }
            return null
        }

    override fun clickAddQuesToMistake() {
        // Pages without a question item ignore the tap.
        val qaItem = questionList[currentIndex].qaItem ?: return
        GameReporter.reportPracticeAction(mGrade, qaItem.questionId, currentIndex, questionList.size, gameId.toString())
        // Removes the question if it is already in the mistake list, otherwise adds it.
        if (qaItem.isAddedToMistakeList) {
            deleteViewModel.deleteQuestion(qaItem.questionId ?: "")
        } else {
            feedbackViewModel.addMistake(qaItem, "")
        }
        // The flag is flipped at once, without waiting for the request to finish, so the button
        // reflects the new state right away.
        qaItem.isAddedToMistakeList = !qaItem.isAddedToMistakeList
        bottomControl?.mistakeIsAdded(qaItem.isAddedToMistakeList)
    }

    /**
     * Syncs the mistake button with the page that just settled.
     */
    override fun onPageSettled() {
        super.onPageSettled()
        val qaItem = questionList[currentIndex].qaItem ?: return
        bottomControl?.mistakeIsAdded(qaItem.isAddedToMistakeList)
    }

    /**
     * Passing false advances without sending a result event.
     */
    fun nextQuestion(reportTiming: Boolean) {
        if (questionList.isEmpty()) return
        // For example, if answerTime is 12 when question "q1" is left, answerMap gets q1 -> 12.
        currentQuestId?.let { answerMap[it] = answerTime }
        if (reportTiming) {
            currentQuestion?.let {
                GameReporter.reportPracticeResult(
                    mGrade,
                    currentQuestId,
                    currentIndex,
                    questionList.size,
                    gameId.toString(),
                    System.currentTimeMillis() - it.timeSpent
                )
            }
        }

        // With 5 questions, indexes 0 to 3 move to the next page; leaving index 4 submits the
        // game.
        if (currentIndex < questionList.size - 1) {
            gameViewPager?.let { vp ->
                updateIndex(currentIndex + 1)
                // Reads currentIndex after updateIndex, so the index must be set first.
                vp.currentItem = currentIndex
            }
        } else {
            submitGame()
        }
    }

    /**
     * Records the current answer time before submitting, so the question on screen is included in
     * the submission.
     */
    override fun submitQuest() {
        currentQuestId?.let {
            answerMap[it] = answerTime
        }
        submitGame()
        currentQuestion?.let {
            GameReporter.reportPracticeResult(
                mGrade,
                currentQuestId,
                currentIndex,
                questionList.size,
                gameId.toString(),
                System.currentTimeMillis() - it.timeSpent
            )
        }
    }

    override fun clickSolution() {
    }

    override fun clickComplete() {
    }

    fun reportGameEnter() {
        GameReporter.reportPracticeTiming(mGrade, currentQuestId, currentIndex, questionList.size, gameId)
    }

    /**
     * The timer is stopped first, so no further countdown updates arrive while the submission is
     * in progress.
     */
    fun submitGame() {
        showLoading()
        timerViewModel.cancelTiming()
        submitAnswers.clear()
        // Only choices whose question id appears in answerMap are sent; a choice made on a page
        // that was never left is dropped.
        choiceViewModel.userChoicesData.value?.let {
            for (entry in it) {
                if (answerMap.containsKey(entry.key)) {
                    // Answers without a positive recorded time are sent as 1
                    val time = if ((answerMap[entry.key] ?: 0L) <= 0L) 1L else answerMap[entry.key]
                    submitAnswers.add(GameModeSubmitAnswerData(entry.key, GameModeSubmitContent(entry.value.choice, time)))
                }
            }
        }
        // timeText is the label last given to updateTimeText.
        gameViewModel.submitAnswers(gameId, submitAnswers, timeText)
    }

    private fun showLoading() {
        loadingView?.showLoading()
    }

    fun hideLoading() {
        loadingView?.hideAll()
    }

    /**
     * True once the server has accepted the game's answers.
     */
    fun isSubmitted(): Boolean = gameViewModel.submitState.value == true

    fun bindBottomControl(control: VpControlBottomLinImpl?) {
        bottomControl = control
    }

    fun reportClick(clickStr: String) {
        GameReporter.reportPracticeButtonClick(mGrade, currentQuestId, currentIndex, questionList.size, gameId, clickStr)
    }

    fun updateTimeText(time: String) {
        timeText = time
    }

    fun updateAnswerTime(time: Long) {
        answerTime = time
    }


    /**
     * Each call registers another observer on gameQuestions; position is the page the pager opens
     * on.
     */
    override fun setPosition(position: Int) {
        super.setPosition(position)
        gameViewModel.gameQuestions.observe(frag, Observer {
            // Clearing first keeps repeated emissions from stacking duplicate pages.
            questionList.clear()
            loadingView?.hideAll()
            // A null result or code -1000 shows the error view with the server message, or an
            // empty string if there is none.
            if (it?.result == null || it.code == -1000) {
                loadingView?.showErrorMessage(message = it?.msg ?: "")
                return@Observer
            }
            when (it.code) {
                0 -> {
                    // A successful response with no questions shows the icon error and builds no
                    // pager.
                    if (it.result?.questions.isNullOrEmpty()) {
                        loadingView?.showErrorWithIcon()
                        return@Observer
                    }

                    it.result?.let { result ->
                        gameId = result.gameId
                        result.questions?.forEachIndexed { index, qa ->
                            questionList.add(QuizRenderFactory().also {
                                it.expanded = false
                                it.qaItem = qa
                                it.title = qa?.questionId ?: ""
                                it.itemType = index
                            })
                        }
                    }
                    setupPagerWithTabs(gameViewPager, tabLayout, questionList.size, position)
                    setupPager(gameViewPager, position)
                }
                // Code 4003 shows the message as a long toast and closes GameModeFragment; any
                // other code leaves the loading view hidden and builds no pages.
                4003 -> {
                    ToastUtils.showToast(context = frag.context, message = it.msg, length = Toast.LENGTH_LONG)
                    NavManager.instance.popFragment(GameModeFragment::class.java.hashCode(), true)
                }
            }
        })
    }

    /**
     * The old countdown is cancelled before a new one starts, so only one timer runs for each
     * question.
     */
    override fun onQuestionChanged(position: Int) {
        super.onQuestionChanged(position)
        GameReporter.reportPracticeClick(mGrade, currentQuestId, position, questionList.size, gameId.toString())
        timerViewModel.cancelTiming()
        timerViewModel.startCountDownTiming(0L, AppConfig.d.a("game_count_time", 30L))
    }
}
