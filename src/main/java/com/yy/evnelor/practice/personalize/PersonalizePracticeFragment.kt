/*
 * Runs a practice screen whose questions are paged by PersonalizePracticeVpWrapper, which
 * onCreateView builds from the inflated layout and the practice id in the arguments. The bottom
 * bar and the answer-card dialog both drive that wrapper, and a position picked in the card
 * arrives through CardViewClickViewModel to move the page. Back presses open a continue-or-quit
 * dialog, and quit submits only while the network is up. The screen stays on from onCreate to
 * onDestroy, and the title bar shows elapsed time from TimerViewModel.
 */
package com.yy.evnelor.practice.personalize

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.evnelor.text.RuntimeContext
import app.answercard.AnswerCardDialog
import app.answercard.AnswerCardStats
import app.practice.ui.BottomBarView
import app.util2.DateUtils2
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.SubmitAnswerControl
import com.yy.evnelor.practice.oldpractice.model.CardViewClickViewModel
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.fragment_personalize_practice.*
import app.evnelor.text.util.network.LoginChecker

/**
 * 个性化练习 fragment
 */
@PresenterAttach(pClass = BasePresenter::class)
class PersonalizePracticeFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {
    companion object {
        private const val BUNDLE_KEY_PRACTICE_ID = "BUNDLE_KEY_PRACTICE_ID"
    }

    private val timerViewModel: TimerViewModel by viewModels()

    private val cardViewModel by viewModels<CardViewClickViewModel>()

    /**
     * Created on first use because requireContext throws before the fragment is attached, then
     * reused for every show and dismiss.
     */
    private val practiceSheetControl: AnswerCardDialog by lazy {
        AnswerCardDialog(requireContext(), this)
    }
    private val submitAnswerControl: SubmitAnswerControl by lazy {
        SubmitAnswerControl()
    }

    // 个性化练习列表展示提交逻辑帮助类
    private var vpWrapper: PersonalizePracticeVpWrapper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with clearFlags in onDestroy, so the screen stays on for the fragment's whole
        // lifetime, not only while its view exists.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Observed with the fragment as owner, so the link outlives view recreation; if the
        // wrapper is not built yet the page change is skipped, but the dialog is still dismissed.
        cardViewModel.clickPositionLiveData.observe(this, Observer {
            vpWrapper?.setCurrentPage(it)
            practiceSheetControl.dismiss()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_personalize_practice, container, false)
        val practiceId = getPracticeId()

        // Rebuilt on each view creation; it also serves as the bottom bar's listener, so it must
        // exist before bindBottomControl runs.
        vpWrapper = PersonalizePracticeVpWrapper(this, fragmentView, practiceId)
        vpWrapper?.hideLoadingView()
        // 绑定底部控制条
        vpWrapper?.bindBottomControl(BottomBarView(this, fragmentView).also { bottomBarView ->
            bottomBarView.setListener(vpWrapper)
        })

        // 初始化展示第一道题
        vpWrapper?.setPosition(0)

        return fragmentView
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getPracticeId(): String {
        // A missing arguments bundle or a missing key yields an empty string rather than null.
        return arguments?.getString(BUNDLE_KEY_PRACTICE_ID) ?: ""
    }

    /**
     * Continue choice of the back dialog: it only reports the click, leaving the user on the
     * current question.
     */
    private fun clickOk() {
        val currentQuesBean = vpWrapper?.currentItem
        AnswerCardStats.reportButtonClick(
            9,
            "continue",
            currentQuesBean?.questionType,
            currentQuesBean?.questionId
        )
    }

    private fun clickQuit() {
        val currentQuesBean = vpWrapper?.currentItem
        AnswerCardStats.reportButtonClick(
            9,
            "quit",
            currentQuesBean?.questionType,
            currentQuesBean?.questionId
        )

        // Only when the network is available are the choices submitted; otherwise this falls
        // back to the base onBackPressed.
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            vpWrapper?.submitUserChoice()
        } else {
            super.onBackPressed()
        }
    }

    private fun initTitleBar() {
        mPersonalizePracticeTitleView.setOnLeftClickListener {
            onBackPressed()
        }
        mPersonalizePracticeTitleView.setOnRightTxtClickListener {
            // Ignores clicks that arrive after the fragment is detached; the card opens only when
            // the wrapper has question ids.
            if (isAdded) {
                AnswerCardStats.reportCardShow(9)
                vpWrapper?.questionIds?.let { questionIdArray ->
                    practiceSheetControl.show(
                        9,
                        questionIdArray,
                        false
                    )
                }
            }
        }
        if (activity != null) {
            mPersonalizePracticeTitleView.setLeftTextTypeface(FontUtil.getTypeface())
        }
        mPersonalizePracticeTitleView.setLeftTextSize(22f)
        mPersonalizePracticeTitleView.setRightTxtColor(Color.WHITE)
        mPersonalizePracticeTitleView.setLeftTxtColor(Color.WHITE)
        mPersonalizePracticeTitleView.setRightTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
    }

    private fun observeTimer() {
        // Bound to the view lifecycle, so this observer is dropped when the view is destroyed.
        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner) {
            mPersonalizePracticeTitleView.setLeftText(DateUtils2.formatDuration(it))
        }
    }

    override fun initView() {
        initTitleBar()
        observeTimer()
    }

    /**
     * With no questions the press goes straight to the base handling; otherwise it reports the
     * click, opens the continue-or-quit dialog and returns true to consume the press.
     */
    override fun onBackPressed(): Boolean {
        if (vpWrapper?.isQuestionListEmpty == true) {
            return super.onBackPressed()
        }

        val currentQuestionEntity = vpWrapper?.currentItem
        currentQuestionEntity?.apply {
            AnswerCardStats.reportOptionClick(
                9,
                questionType,
                questionId
            )
        }
        submitAnswerControl.showBackDialog(getDialogManager(), ::clickOk, ::clickQuit)

        return true
    }

    override fun finishFragment(): Boolean {
        return super.finishFragment()
    }
}
