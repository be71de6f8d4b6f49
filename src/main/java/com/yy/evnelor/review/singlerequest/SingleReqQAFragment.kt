/*
 * Shows one reviewed question with the user's choice and whether it was right, and lets the user
 * add a note to it. The question comes in the arguments or, when absent, is fetched through
 * SingleReqQAViewModel, whose LiveData result the fragment draws either as the question or as an
 * error with a retry. A change of login state, or an edited note on this question, triggers a
 * fresh fetch. A guest's Add note tap waits for the sign-in to succeed before opening the editor.
 */
package com.yy.evnelor.review.singlerequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.login.LoginResult2 as LoginResult
import app.notes.edit.message.NoteExitMessage
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.review.singlerequest.model.ReviewDataItem
import com.yy.evnelor.review.view.ReviewQAView
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import mockreport.model.QuestionItem2
import review.singlerequest.core.ReviewReport
import tv.athena.annotation.MessageBinding

/**
 * 复盘单题页面
 */
@PresenterAttach(pClass = BasePresenter::class)
class SingleReqQAFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {

    // Handed in through the arguments, so that a fragment the system recreates gets it back.
    private val reviewData by lazy { requireArguments().getParcelable<ReviewDataItem>(KEY_REVIEW_DATA)!! }

    /**
     * Scoped to the fragment, so a fetched result outlives a rebuilt view and LiveData hands the
     * latest value to the new view's observer.
     */
    private val viewModel by viewModels<SingleReqQAViewModel>()

    companion object {
        private const val KEY_REVIEW_DATA = "KEY_REVIEW_DATA"

        // The only shown way to supply the review data; a fragment built without it fails on first
        // use of reviewData.
        fun newInstance(reviewData: ReviewDataItem) = SingleReqQAFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_REVIEW_DATA, reviewData) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, matching the unregister in onDestroy, so
        // onNoteEdited can arrive while the view is gone or the page is in the background.
        EventBus.register(this)
    }

    override fun shouldShowStatusBar() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_single_req_review_ques, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view must draw the question again, so the next onResume calls showQuestion even
        // though reviewData.question is already set.
        questionShown = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
        WellatoTracker.removeFragment(this)
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    private var reviewView: ReviewQAView? = null

    private fun loadQuestion() {
        viewModel.loadQuestion(reviewData.quesId)
    }

    // Set when this page's Add note starts a sign-in: only then does the sign-in open its editor.
    private var addNoteOnLogin = false

    override fun onResume() {
        super.onResume()
        // Back on this page (after the sign-in has been heard, or given up): its Add note waits no more.
        addNoteOnLogin = false
        // Set on every resume, so ReviewReport holds this page's question id whenever the page is
        // back in front.
        ReviewReport.questionId = reviewData.quesId
        // Without a question, every resume reloads it. A question passed in is drawn once per view,
        // so resuming the same view does not redraw it.
        if (reviewData.question == null) {
            loadQuestion()
        } else if (!questionShown) {
            showQuestion(reviewData.question)
        }
    }

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun onLoginStateChanged(oldResult: LoginResult?, newResult: LoginResult?) {
        super.onLoginStateChanged(oldResult, newResult)
        // Reloads after any login change, sign-in or sign-out alike; oldResult and newResult are
        // not compared.
        loadQuestion()
    }

    @MessageBinding
    fun onNoteEdited(exitMsg: NoteExitMessage) {
        // Only notes on this page's question cause a reload; all other notes are ignored.
        if (exitMsg.questionId == reviewData.quesId)
            loadQuestion()
    }

    override fun onLoginSuccess(loginResult: LoginResult) {
        super.onLoginSuccess(loginResult)
        // Both checks must hold: the source string alone would match a sign-in begun by any page
        // using that source, while the flag ties the sign-in to this page's tap.
        if (loginResult.from == "LOGIN_FROM_REVIEW_ADD_NOTE" && addNoteOnLogin) {
            openNoteEditor()
        }
    }

    private fun openNoteEditor() {
        // Does nothing until a question is held, so a tap or a sign-in before then opens no
        // editor.
        val questionId = reviewData.question?.questionId ?: return
        EvneLorManager.navService.startNoteEdit(reviewData.question?.qaNote?.imgUrls, questionId)
    }

    override fun initView() {
        val errorView = requireView().findViewById<LoadingOrErrorView>(R.id.mSingleReqQAErrorView)
        // Loading shows until a result arrives: showQuestion hides it, and showError replaces it.
        errorView?.showLoading()

        val mInflatedSingleReqQAView = requireView().findViewById<View>(R.id.mSingleReqQAView)

        reviewView = ReviewQAView(mInflatedSingleReqQAView, this)
        requireView().findViewById<View>(R.id.mSingleReqQAAddNote).setOnClickListener {
            // A guest signs in first; onLoginSuccess then opens the editor.
            if (EvneLorManager.loginService().isLogin) {
                openNoteEditor()
            } else {
                addNoteOnLogin = true
                EvneLorManager.navService.startLogin("LOGIN_FROM_REVIEW_ADD_NOTE")
            }
        }

        // An error only matters while no question is held. If one came in the arguments or from an
        // earlier load, a failed reload leaves it on screen and the error view untouched.
        viewModel.getResultData().observe(viewLifecycleOwner, Observer {
            if (it.isError) {
                if (reviewData.question == null) {
                    val inflatedView = view?.findViewById<View>(R.id.mSingleReqQAView)
                    inflatedView?.visibility = View.INVISIBLE
                    showError(it.isServerError)
                }
            } else {
                // A successful response with no questions gives null here. showQuestion then
                // stores null, so the next onResume fetches again.
                showQuestion(it.qaItem)
            }
        })
    }

    private var questionShown = false
    private fun showQuestion(item: QAItem?) {
        // Stops onResume from redrawing the question while this view lives.
        questionShown = true
        val mInflatedSingleReqQAView = requireView().findViewById<View>(R.id.mSingleReqQAView)
        if (mInflatedSingleReqQAView.visibility != View.VISIBLE)
            mInflatedSingleReqQAView.visibility = View.VISIBLE

        // Stored back into reviewData, so later resumes and openNoteEditor use the loaded question
        // instead of fetching it again.
        reviewData.question = item
        reviewView?.showUserChoice(QuestionItem2().apply {
            qaItem = reviewData.question
            isRight = reviewData.isRight
            userChoice = reviewData.userChoice
        })
        val errorView = requireView().findViewById<LoadingOrErrorView>(R.id.mSingleReqQAErrorView)
        errorView?.hideAll()
    }

    /**
     * isServerError picks the message: it is set for an empty response body, and it stays at its
     * default for a request failure, as SingleReqQAViewModel sets them.
     */
    private fun showError(isServerError: Boolean) {
        val errorView = requireView().findViewById<LoadingOrErrorView>(R.id.mSingleReqQAErrorView)
        errorView?.showErrorMessage(listener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retry fetches again without showing loading; the error view stays as it is until
                // the observer handles the new result.
                loadQuestion()
            }
        }, message = getString(if (isServerError) R.string.service_error else R.string.net_error_tip))
    }
}
