/*
 * Runs a one-question-at-a-time "pass mode" practice on a ViewPager2 and shows the user's progress
 * through levels. Each server response reaches the questData observer registered in setPosition.
 * The observer stores the practice state and holds the next question in pendingQuestion. It then
 * updates the level bar, text and target badge, and either shows the question at once (first load)
 * or enables the next button. submitQuest and submitCurrent send the chosen answer, which produces
 * the next response. The bottom control must be attached and setPosition called before answers can
 * flow.
 */
package com.yy.evnelor.practice.passmode

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Parcelable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import app.evnelor.text.RuntimeContext
import f.o.f.z0.levelup.PassLevelUpDialogFragment
import practice.passmode.presenter.PracticeReport
import practice.passmode.render.PassModeRenderItem
import f.o.f.statistics.achievement.ChapterReporter
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.mistakes.addmistke.AddMistakeListFeedBackViewModel
import com.yy.evnelor.mistakes.list.MistakeListDeleteViewModel
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.BottomLinControlVpImpl
import com.yy.evnelor.practice.PracticeModeVpWrapper
import com.yy.evnelor.practice.VideoWellatoHelp
import com.yy.evnelor.practice.VpControlBottomLinImpl
import com.yy.evnelor.practice.dialog.PassWeakHintDialogFragment
import com.yy.evnelor.practice.passmode.viewmodel.PassModeNextQuesData
import com.yy.evnelor.practice.passmode.viewmodel.PassModeViewModel
import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeQuestData
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.LoadingOrErrorView

/**
 * Acts both as the pager wrapper and as the handler for the bottom bar's buttons, which call back
 * into the overridden click and navigation methods.
 */
class PassModeVpWrapper(
    val frg: Fragment,
    private val view: View?,
    position: Int
) : PracticeModeVpWrapper(frg, position), BottomLinControlVpImpl {

    /*
    Response Para
     */
    private var resultParcels = arrayOf<Parcelable>()
    private var practiceId = ""
    private var toast = ""
    var firstLoad = true
    private var currentLevel = -1
    var currentLevelBefore = -1 //只是为了升级判断用
    private var curTargetLevel = -1
    var errorShow = false
    private var curProgress = 0
    var quesNum = 0
    var positionInLevel = 0
    var topLevel = 0
    /**
     * Set on the first submit; without it, startAchievement leaves without opening the achievement
     * screen.
     */
    private var hasSubmit = false

    //默认不升级
    private var levelUp = false
    private var isEnd = false
    /**
     * Seconds spent on the current question, computed in submitQuest and sent with the answer.
     */
    private var timeSpent: Long = 0

    companion object {
        var TAG = "PassModeVpWrapper"
    }

    /**
     * Runs when the level dialog closes; it swaps the full "n/n" bar set by refreshLevelDisplay
     * for the position in the new current level.
     */
    private fun levelUpDialogDismiss() {
        levelTopTv?.text = "${positionInLevel}/${quesNum}"
        updateLevelLayout()
    }

    fun showLoading() {
        loadingView?.showLoading()
    }

    private var pendingQuestion: QAItem? = null
    private var levelTotal = 0

    /**
     * Renders the held question as the pager's only item, so the pager always holds exactly one
     * page at index 0.
     */
    private fun showQuest() {

        Logger.info(TAG) { "$pendingQuestion" }

        // Nothing is pending until a response with a question arrives, so an early next tap does
        // nothing here.
        if (pendingQuestion == null) return

        PracticeReport.reportQuestionView(mGrade.toString(), pendingQuestion?.questionId, practiceId)
        // Clears choice state held for the previous question before the new one is rendered.
        choiceViewModel.clear()

        questionList.clear()
        questionList.add(
            PassModeRenderItem().apply {
                expanded = false
                qaItem = pendingQuestion
                title = pendingQuestion?.questionId ?: ""
                itemType = 0
            }
        )
        setupPager(viewPager, 0)

        // Cleared so a repeated next tap cannot render the same question twice.
        pendingQuestion = null

    }

    private fun submitCurrent() {
        // Marks the choice as submitted, then sends the stored answer; a question with no
        // submitted answer sends nothing.
        currentQuestId?.let { questId ->
            choiceViewModel.submitChoice(questId)
            refreshCurrentAnswer()
            val quizModeQuestData = choiceViewModel.getSubmittedAnswer(questId)
            quizModeQuestData?.let {
                val questData = QuizModeQuestData(
                    questId,
                    content = it
                )
                practiceViewModel.submitAnswer(
                    2,
                    practiceId,
                    questId,
                    answer = questData,
                    timeSpent = if (timeSpent == 0L) 1L else timeSpent
                )
            }
            // Hidden until the server's reply arrives; the observer shows it again for the next
            // question.
            bottomControl?.showNextButton(false)
        }
    }

    private fun updateLevelLayout() {
        Logger.info(TAG) { "showUplevelTextAnimation curPosition $positionInLevel curNum $quesNum" }

        levelCurTv?.text = "$levelTxt$currentLevel"
        updateTargetLevel(currentLevel + 1)

        // Percent of the level done, truncated: position 3 of 8 gives 37.5, shown as 37.
        val progress = (positionInLevel.toDouble() / quesNum * 100).toInt()
        // The bar only animates when the whole-number percent changes.
        if (progress != curProgress) {
            curProgress = progress
            animateProgress(curProgress)
        }
    }

    private fun refreshLevelDisplay() {
        if (levelUp) {
            // levelTotal keeps the question count from the last ordinary refresh, so the finished
            // level shows as complete, for example 8/8.
            levelTopTv?.text = "${levelTotal}/${levelTotal}"
            levelCurTv?.text = "$levelTxt$curTargetLevel"
            updateTargetLevel(curTargetLevel + 1)
            curProgress = 100
            animateProgress(curProgress)
        } else {
            levelTopTv?.text = "${positionInLevel}/${quesNum}"
            // Saved so a later level-up response can still show the old level's size.
            levelTotal = quesNum
            updateLevelLayout()
        }
    }

    override fun onPageSettled() {
        // Keeps the mistake button in step with the question now on screen.
        val item = questionList[getIndex()].qaItem
        bottomControl?.mistakeIsAdded(item?.isAddedToMistakeList ?: false)
    }

    override fun clickAddQuesToMistake() {
        val quest = currentQuestion
        quest?.let {
            PracticeReport.reportQuestionOpen(
                mGrade.toString(),
                quest.title,
                practiceId
            )
        }
        val item = currentItem
        item?.let {
            if (item.isAddedToMistakeList) {
                mistakeDeleteViewModel.deleteQuestion(item.questionId ?: "")
            } else {
                addMistakesViewModel.addMistake(item, "")
            }
            // The flag and the button flip at once, without waiting for the add or delete request
            // to finish.
            item.isAddedToMistakeList = !item.isAddedToMistakeList
            bottomControl?.mistakeIsAdded(item.isAddedToMistakeList)
        }
    }

    override fun clickSolution() {
    }


    override fun clickComplete() {
        // The complete action only proceeds through the dialog's click, which leaves with the
        // "practice" exit type.
        PracticeReport.reportPracticeStart(mGrade.toString(), practiceId)
        showStrongHintDialog(isComplete = true) {
            startAchievement(true)
        }

    }


    override fun goNextQuestion() {
        currentQuestion?.let {
            PracticeReport.reportQuestionSubmit(mGrade.toString(), it.title, practiceId)
        }
        // The submit button stays off until the new question's choices update the bottom status.
        bottomControl?.showAndEnableSubmit(false)
        showQuest()
    }

    override fun goPreviousQuestion() {
    }

    private val practiceViewModel: PassModeViewModel by frg.viewModels()
    private val addMistakesViewModel: AddMistakeListFeedBackViewModel by frg.viewModels()
    private val mistakeDeleteViewModel: MistakeListDeleteViewModel by frg.viewModels()
    private val viewPager = view?.findViewById<ViewPager2>(R.id.practicePassViewPager)
    private val loadingView = view?.findViewById<LoadingOrErrorView>(R.id.practiceModeLoadingView)

    override fun submitQuest() {
        if (currentQuestId == null) return
        hasSubmit = true
        // The question's timeSpent is used as its start time in milliseconds, so this gives whole
        // seconds; for example, 4500 ms gives 4. With no current question the result is 0.
        timeSpent = (System.currentTimeMillis() - (currentQuestion?.timeSpent
            ?: System.currentTimeMillis())) / 1000

        currentQuestion?.let {
            PracticeReport.reportQuestionTime(
                mGrade.toString(),
                it.title,
                practiceId,
                System.currentTimeMillis() - it.timeSpent
            )
        }
        submitCurrent()
    }

    /**
     * Read from the activity-scoped profile model; any missing step gives null, which the reports
     * receive as the text "null".
     */
    private val mGrade: Int?
        get() = frg.activity?.viewModels<ProfileInfoViewModel>()?.value?.getProfileInfo()?.value?.grade

    private val levelTopTv = view?.findViewById<TextView>(R.id.practicePassLevelTopTv)
    private val levelProgress = view?.findViewById<ProgressBar>(R.id.practicePassLevelProgress)
    private val levelCurTv = view?.findViewById<TextView>(R.id.practicePassLevelCurTv)
    private val levelTargetTv = view?.findViewById<TextView>(R.id.practicePassLevelTargetTv)

    private val levelTxt = "L"

    override fun setPosition(position: Int) {
        super.setPosition(position)
        // Paging is driven only by code, since each question replaces the single page.
        viewPager?.isUserInputEnabled = false

        practiceViewModel.questData.observe(frg, Observer { data ->
            loadingView?.hideAll()
            var nextQuest: PassModeNextQuesData? = null
            // A response without a code is treated as a network error.
            if (data?.code == null) {
                showError(frg.getString(R.string.net_error_tip))
                return@Observer
            }

            when (data.code) {
                0, 2012 -> {
                    nextQuest = data.result?.nextQues

                    if (nextQuest == null) {
                        showError(frg.getString(R.string.net_error_tip))
                        return@Observer
                    }

                    data.result?.let {

                        practiceId = it.practiceId
                        toast = it.toast
                        levelUp = it.levelUp
                        isEnd = it.isEnd
                        topLevel = it.topLevel
                        VideoWellatoHelp.setPageName(practiceId)

                        // Only medals with a non-blank URL are kept.
                        if (it.medal != null && !it.medal.medalUrl.isNullOrBlank()) {
                            resultParcels = resultParcels + it.medal
                        }

                        if (!isEnd && data.code != 2012) {
                            if (it.nextQues.question != null) {
                                currentLevelBefore = it.nextQues.curLevel
                                errorShow = false
                                pendingQuestion = it.nextQues.question
                                positionInLevel = it.nextQues.positionInLevel
                                quesNum = it.nextQues.quesNum

                                // On level-up, updateLevel shows the dialog and then sets the
                                // level; otherwise only the level value changes.
                                if (levelUp) {
                                    this.updateLevel(currentLevelBefore)
                                } else {
                                    this.setCurLevel(currentLevelBefore)
                                }
                                refreshLevelDisplay()

                                // The first question appears straight away; later ones wait until
                                // goNextQuestion is tapped.
                                if (firstLoad) {
                                    showQuest()
                                } else
                                    bottomControl?.showNextButton(true)
                            } else {
                                errorShow = true
                                loadingView?.showErrorMessage(message = data.msg ?: "")
                            }
                        } else {
                            errorShow = false

                            bottomControl?.showCompleteButton()
                            // Shows a full bar with the last level's question count, for example
                            // 8/8.
                            showCompleted(it.nextQues.quesNum)
                        }

                        // The weak hint is not shown with a level-up, so the level-up dialog is
                        // not covered by it.
                        if (toast.isNotBlank() && !levelUp) {
                            PassWeakHintDialogFragment.show(frg.childFragmentManager, toast, it.toastType - 1)
                        }
                    }

                    // Set after any accepted response, including a failed question or a finished
                    // practice.
                    firstLoad = false

                }
                else -> {
                    showError(data.msg ?: "")
                }
            }
        })


        choiceViewModel.userChoicesData.observe(fragment, Observer {
            updateBottomStatus()
        })
    }

    fun attachBottomControl(impl: VpControlBottomLinImpl?) {
        // The next button starts hidden until a response says a next question is ready.
        bottomControl = impl
        bottomControl?.showNextButton(false)
    }

    fun startAchievement(complete: Boolean) {
        // The pass-mode fragment is popped by its class hash before any navigation to the
        // achievement screen.
        NavManager.instance.popFragment(
            PracticePassModelFragment::class.java.hashCode(),
            true
        )

        if (hasSubmit)
            EvneLorManager.navService.startAchievement(
                resultParcels,
                practiceId,
                if (complete) ChapterReporter.ExitType.PracticeExit().type else ChapterReporter.ExitType.QuitExit().type
            )
    }

    fun showStrongHintDialog(
        levelText: String = "",
        isComplete: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        // The level text fills the placeholder in the dialog string; for the complete dialog it is
        // empty.
        val tips = String.format(frg.resources.getString(R.string.pass_dialog_level), levelText)
        PassLevelUpDialogFragment.showPassLevelUp(
            frg.childFragmentManager,
            tips,
            isComplete,
            onClick,
            ::levelUpDialogDismiss
        )
    }


    private fun updateLevel(targetLevel: Int) {
        Logger.info(TAG) { "updateLevel targetLevel $targetLevel " }

        // Kept so refreshLevelDisplay can show the level just reached and its successor.
        curTargetLevel = targetLevel
        val quest = currentQuestion
        quest?.let {
            PracticeReport.reportLevelSelect(
                mGrade.toString(),
                targetLevel.toString(),
                quest.title,
                practiceId
            )
        }

        showStrongHintDialog(targetLevel.toString())

        setCurLevel(targetLevel)
    }

    fun setCurLevel(level: Int) {
        Logger.info(TAG) { "setCurLevel level $level " }

        if (level == currentLevel) return
        currentLevel = level
    }


    private fun updateTargetLevel(level: Int) {
        // Reaching or passing topLevel shows the crown instead of text; for example, with topLevel
        // 5, current level 4 has target 5 and shows the crown.
        if (level >= topLevel) {
            val crown = ContextCompat.getDrawable(RuntimeContext.appContext, R.drawable.pass_crown)
            if (crown != null) {
                // Compound drawables need bounds set first, here the drawable's own size.
                crown.setBounds(0, 0, crown.intrinsicWidth, crown.intrinsicHeight)
                levelTargetTv?.setCompoundDrawables(crown, null, null, null)
                levelTargetTv?.text = ""

            }

        } else {
            levelTargetTv?.text = "$levelTxt$level"
        }
    }

    private fun showError(msg: String?) {
        // Marks the error so callers can tell the loading view is showing a failure.
        errorShow = true
        loadingView?.showErrorMessage(
            listener = View.OnClickListener {
                showLoading()
                // Before any question is shown, the request that failed was the first load.
                if (currentQuestId == null) practiceViewModel.repository.resendLastRequest() else submitCurrent()
            },
            message = msg ?: ""
        )
    }

    fun showCompleted(length: Int) {
        // The same count is shown on both sides of the slash to show the practice as finished.
        levelTopTv?.text = "${length}/${length}"
        animateProgress(100)
    }

    private fun animateProgress(progress: Int) {
        levelProgress?.apply {
            // Both bars start from the primary progress value and move together over 200 ms.
            AnimatorSet().apply {
                play(
                    ObjectAnimator.ofInt(
                        levelProgress,
                        "progress",
                        levelProgress.progress,
                        progress
                    )
                ).with(
                    ObjectAnimator.ofInt(
                        levelProgress,
                        "secondaryProgress",
                        levelProgress.progress,
                        progress
                    )
                )
                duration = 200
            }.start()
        }
    }
}
