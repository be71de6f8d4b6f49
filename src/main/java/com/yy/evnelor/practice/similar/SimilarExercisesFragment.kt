/*
 * Hosts a similar-exercises practice page. The arguments set the source type and question ids,
 * onCreate passes those ids to the practice view model, and onCreateView inflates the layout and
 * wires the pager wrapper and bottom bar to each other. The pager wrapper and bottom bar are lazy
 * and read the root view when first built, so they must not be touched before inflation. A timer
 * view model drives the elapsed-time text in the title bar. Back presses pause the timer and open
 * a continue/quit dialog, and picking an entry on the answer card moves the pager to that page.
 */
package com.yy.evnelor.practice.similar

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.practice.model.TimerViewModel
import com.yy.evnelor.practice.oldpractice.SubmitAnswerControl
import com.yy.evnelor.practice.oldpractice.model.CardViewClickViewModel
import com.yy.evnelor.practice.oldpractice.model.PracticeViewModle
import com.yy.evnelor.util.FontUtil
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import app.answercard.AnswerCardDialog
import app.answercard.AnswerCardStats
import app.practice.ui.BottomBarView
import app.evnelor.text.RuntimeContext
import app.similar.SimilarModePresenter
import app.util2.DateUtils2
import kotlinx.android.synthetic.main.similar_exercises_mode_layout.*
import app.evnelor.text.util.network.LoginChecker

@PresenterAttach(pClass = SimilarExercisesPresenter::class)
class SimilarExercisesFragment :
    LoginStateFragment<SimilarModePresenter, ISimilarExercisesView>() {


    private var rootView: View? = null
    private var isDemo = false
    private val timerViewModel by viewModels<TimerViewModel>()
    /**
     * Replaced in parseArguments, so this value stays only if that method never runs.
     */
    private var fromType: Int = 2


    /**
     * Only reports the tap. Timing restarts through the third callback given to showBackDialog in
     * onBackPressed.
     */
    private fun clickOk() {
        vpWrapper.reportButtonClick("continue")
    }

    private fun clickQuit() {
        vpWrapper.reportButtonClick("quit")
        // Without a network the submit is skipped and the base back handling leaves the page.
        if (LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            vpWrapper.clickComplete()
        } else {
            super.onBackPressed()
        }
    }


    override fun onLogout() {
        super.onLogout()
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receives the default ids below unless parseArguments has already replaced them.
        practiceViewModel.updateRepository(questionId, top5QuestionIds, isDemo)

        // Observed with the fragment as owner rather than its view, so the observer lives until
        // the fragment is destroyed.
        cardViewModel.clickPositionLiveData.observe(this) { page ->
            vpWrapper.setCurrentPage(page)
            practiceSheetControl.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Must come before the first use of vpWrapper, because its lazy initializer reads
        // getRootView() once. An earlier access would build it with a null root.
        rootView = inflater.inflate(R.layout.similar_exercises_mode_layout, container, false)
        vpWrapper.setSourceType(fromType)
        vpWrapper.initViewPager()
        vpWrapper.bindBottomControl(bottomWrapper)
        bottomWrapper.setListener(vpWrapper)
        val titleView = rootView?.findViewById<TitleBarView>(R.id.brosweTitleBar)

        vpWrapper.setCurrentPage(0)
        return rootView
    }

    fun getRootView(): View? = rootView


    /**
     * init title bar
     */
    fun initTitleBar() {
        similarTitleView.setOnLeftClickListener {
            onBackPressed()
        }
        similarTitleView.setOnRightTxtClickListener {
            // AnswerCardDialog is built lazily with requireContext(), which throws if the fragment
            // is detached.
            if (isAdded) {
                practiceSheetControl.show(1, vpWrapper.questionIds,false)
                AnswerCardStats.reportCardShow(fromType)
            }
        }

        activity?.let {
            similarTitleView.setLeftTextTypeface(FontUtil.getTypeface())
        }
        similarTitleView.setLeftTextSize(22f)
        similarTitleView.setRightTxtColor(Color.WHITE)
        similarTitleView.setLeftTxtColor(Color.WHITE)

        similarTitleView.setRightTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))

    }

    override fun parseArguments(args: Bundle?) {
        super.parseArguments(args)
        // isFrom is shifted by one. For example, isFrom 0 gives fromType 1, and a null bundle or a
        // missing key also gives 1.
        fromType = (args?.getInt("isFrom") ?: 0) + 1
        top5QuestionIds = args?.getStringArrayList("top5QuestionIds")
        questionId = args?.getString("questionId")
        isDemo = args?.getBoolean("isdemo") ?: false
    }

    override fun initView() {
        initTitleBar()
        // Bound to viewLifecycleOwner, so the observer is removed with the view and not added
        // twice after recreation.
        timerViewModel.currentTimeLiveData.observe(viewLifecycleOwner) {
            similarTitleView.setLeftText(DateUtils2.formatDuration(it))
        }
    }


    override fun onBackPressed(): Boolean {
        // With no questions, back uses the default handling, with no dialog and the timer left
        // running.
        if (vpWrapper.isQuestionListEmpty) {
            return super.onBackPressed()
        }
        timerViewModel.cancelTiming()

        // Ask the user whether to keep practising or quit; timing resumes from the time shown
        // once the dialog closes.
        submitAnswerControl.showBackDialog(
            getDialogManager(),
            ::clickOk, ::clickQuit,
            { timerViewModel.startTiming(timerViewModel.currentTimeLiveData.value ?: 0L) }
        )
        // True tells the caller the back press was handled here.
        return true

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val cardViewModel by viewModels<CardViewClickViewModel>()
    private val practiceSheetControl by lazy { AnswerCardDialog(requireContext(), this) }

    private val practiceViewModel by viewModels<PracticeViewModle>()
    // Defaults until the arguments are parsed
    private var questionId: String? = "100_1038135"
    private var top5QuestionIds: List<String>? =
        listOf("100_1038135", "100_373063", "100_96928", "100_347974", "100_345932")


    private val bottomWrapper by lazy { BottomBarView(this, getRootView()) }


    private val vpWrapper by lazy { SimilarExercisesVpWrapper(this, getRootView(), 5) }

    private val submitAnswerControl by lazy { SubmitAnswerControl() }

}
