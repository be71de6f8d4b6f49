/*
 * Runs a timed quiz screen. On creation it keeps the screen on and asks the quiz view model to
 * load either a single-question redo or a chapter redo, based on the parsed arguments. In
 * onCreateView the pager wrapper and the bottom bar are linked to each other, and onDestroy
 * unlinks them. Each timer tick updates the countdown label and the wrapper's timeSpent, and a
 * negative tick shows the countdown dialog instead. Pressing back pauses the timer and shows a
 * back dialog, and dismissing that dialog restarts the countdown from timeSpent.
 */
package com.yy.evnelor.practice.quizmode

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.evnelor.text.RuntimeContext
import app.answercard.AnswerCardDialog
import app.practice.ui.BottomBarView
import app.util2.DateUtils2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.manager.NavManager
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.SubmitAnswerControl
import com.yy.evnelor.practice.oldpractice.model.CardViewClickViewModel
import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeViewModel
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.widget.dialog.DialogLinkManager
import com.yy.yylite.annotation.PresenterAttach
import app.evnelor.text.util.network.LoginChecker

@PresenterAttach(pClass = PracticeQuizPresenter::class)
class PracticeQuizModelFragment : LoginStateFragment<PracticeQuizPresenter, IPracticeQuizView>() {

    private var rootView: View? = null

    private var dialogLinkManager: DialogLinkManager? = null
    private val quizModeViewModel: QuizModeViewModel by viewModels()


    /**
     * The wrapper is built on first access and receives rootView as it is at that moment, so it
     * must not be touched before onCreateView assigns rootView.
     */
    private val mQuizModeVpWrapper: QuizModeVpWrapper by lazy { QuizModeVpWrapper(this, rootView) }

    private val cardViewClickViewModel: CardViewClickViewModel by viewModels()
    private val timerViewModel:TimerViewModel by viewModels()

    override fun onPageShow() {
        super.onPageShow()
        // The key is the class object's hash code, so every instance of this fragment shares one
        // page-state entry.
        NavManager.instance.updatePageState(PracticeQuizModelFragment::class.java.hashCode(), true)
    }

    private val mPracticeModeBottomWrapper: BottomBarView by lazy { BottomBarView(this, rootView) }

    private val mPracticeSheetControl: AnswerCardDialog by lazy {
        AnswerCardDialog(requireContext(), this)
    }

    private val mSubmitAnswerControl by lazy {
        SubmitAnswerControl()
    }


    private fun clickQuit() {
        val ctx = RuntimeContext.appContext
        // With a network, quitting goes through the wrapper's completeCallback with false. Without
        // one, it falls back to the base back handling.
        if (LoginChecker.isNetworkAvailable(ctx)) {
            mQuizModeVpWrapper.completeCallback?.invoke(false)

        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.apply {
            window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        dialogLinkManager = DialogLinkManager(activity)

        // A non-blank questionId takes priority. Otherwise chapterId is used, even if it is blank.
        if (questionId.isNotBlank()) {
            quizModeViewModel.loadPracticeRedo(questionId)
        } else {
            quizModeViewModel.loadChapterRedo(chapterId)
        }

        // Picking a position on the answer card moves the pager to that page and closes the sheet.
        // The fragment is the lifecycle owner, so this observer stays active until the fragment is
        // destroyed.
        cardViewClickViewModel.clickPositionLiveData.observe(this) {
            mQuizModeVpWrapper.selectPage(it)
            mPracticeSheetControl.dismiss()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        rootView = inflater.inflate(R.layout.practice_quiz_layout, container, false)
        mQuizModeVpWrapper.run {
            hideLoading()
            bindBottomControl(mPracticeModeBottomWrapper)
        }
        mPracticeModeBottomWrapper.setListener(mQuizModeVpWrapper)
        mQuizModeVpWrapper.setPosition(0)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.apply {
            window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // Clears the links in both directions so that neither side keeps a reference to the other.
        mQuizModeVpWrapper.bindBottomControl(null)
        mPracticeModeBottomWrapper.setListener(null)
    }

    private fun setupClickListeners() {
        view?.findViewById<ImageView>(R.id.practiceQuizAnswerCard)?.setOnClickListener {
            if (isAdded) {
                mQuizModeVpWrapper.recordProgress()
                mPracticeSheetControl.show(99, mQuizModeVpWrapper.questionTexts, true)
            }
        }
        view?.findViewById<ImageView>(R.id.practiceQuizBackImg)?.setOnClickListener {
            onBackPressed()
        }
    }

    private var questionId = ""
    private var chapterId = ""
    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key becomes an empty string, which onCreate treats as no question
        // id.
        questionId = bundle?.getString(Companion.questionId) ?: ""
        chapterId = bundle?.getString(Companion.chapterId) ?: ""
    }

    override fun initView() {
        setupClickListeners()

        activity?.let {
            view?.findViewById<TextView>(R.id.practiceQuizCountDown)?.typeface =
                FontUtil.getTypeface()
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view rather than the
        // fragment.
        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner) {
            if (it < 0) {
                mQuizModeVpWrapper.showCountDownDialog()
                return@observe
            }
            val totalDuration = TimerViewModel.currentTotalDuration
            // Elapsed time is the total minus the remaining value. For example, a total of 600 and
            // a tick of 540 give a timeSpent of 60.
            mQuizModeVpWrapper.timeSpent = totalDuration - it
            val countdownView = view?.findViewById<TextView>(R.id.practiceQuizCountDown)
            // Remaining values below 60 turn the label to the highlight colour, and 60 or more
            // keep it white.
            if (it < 60) {
                countdownView?.setTextColor(ContextCompat.getColor(RuntimeContext.appContext, R.color.color_FFE655))
            } else {
                countdownView?.setTextColor(Color.WHITE)
            }
            countdownView?.text = DateUtils2.formatDuration(it)
        }
    }


    /**
     * Any dismissal of the back dialog resumes counting from the elapsed time recorded by the tick
     * observer.
     */
    private val dismissListener = DialogInterface.OnDismissListener {
        timerViewModel.startCountDownTiming(mQuizModeVpWrapper.timeSpent)
    }

    override fun onBackPressed(): Boolean {
        // With no questions loaded, back leaves directly without pausing the timer or showing a
        // dialog.
        if (mQuizModeVpWrapper.isQuestionListEmpty) {
            return super.onBackPressed()
        }
        // The timer is paused while the dialog is open, and dismissListener restarts it.
        timerViewModel.cancelTiming()
        mSubmitAnswerControl.showBackDialog(dialogLinkManager, ::clickOk, ::clickQuit, dismissListener)
        return true
    }

    private fun clickOk() {}

    companion object {
        /**
         * Bundle keys read by parseArguments, so callers must store the ids under these names.
         */
        val chapterId = "QUIZE_CHAPTER_ID"
        val questionId = "QUIZE_QUESTION_ID"
    }
}
