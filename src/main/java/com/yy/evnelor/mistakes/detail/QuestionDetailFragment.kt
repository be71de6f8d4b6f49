/*
 * Reads the question id from the arguments, asks QuesDetailViewModel to load it and draws the
 * first question of the result into the question view, the solution view and the note grid. The
 * status view is driven from two places. loadDetail shows the loading state, and the
 * detailLiveData observer hides it and then shows either the error view or the detail. A retry
 * calls loadDetail again, so its result comes back through the same observer. initView needs the
 * view to exist, because it uses requireView and viewLifecycleOwner.
 */
package com.yy.evnelor.mistakes.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.notes.edit.NoteGridHolder
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.quesinfo.QuesDetailViewModel
import com.yy.evnelor.search.result.model.OCRResult
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.qa.DefaultSolutionView
import com.yy.evnelor.ui.qa.QuestionView
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

/**
 * Shows one saved question with its solution, loaded by the "quesId" argument. A failed load shows
 * the error view, whose retry button loads the question again.
 */
@PresenterAttach(pClass = QuestionDetailPresenter::class)
class QuestionDetailFragment : LoginStateFragment<IQuestionDetailPresenter, IQuestionDetailView>(),
    IQuestionDetailView {

    private var quesId = ""
    private val viewModel: QuesDetailViewModel by viewModels()

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key leaves the id empty, and the load is still issued with that
        // empty id.
        quesId = bundle?.getString("quesId") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_question_detail, container, false)
    }

    override fun initView() {
        requireView().findViewById<TitleBarView>(R.id.mQuestionDetailTitleBar).apply {
            setTitle(getString(R.string.question_detail_title))
            setOnLeftClickListener { finish() }
        }
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        viewModel.detailLiveData.observe(viewLifecycleOwner, Observer { state ->
            hideLoading()
            // isError marks a failed load; a result without questions counts as failed too.
            val result = state?.ocrResult
            // There are four failure cases: no state, a flagged error, no OCR result, or an empty
            // qaList. Only the remaining case reaches showDetail.
            if (state == null || state.isError || result == null || result.qaList.isEmpty()) {
                showError()
            } else {
                hideError()
                showDetail(result)
            }
        })
        // The first load is started after the observer is registered.
        loadDetail()
    }

    private fun loadDetail() {
        showLoading()
        viewModel.loadQuesDetail(quesId)
    }

    /**
     * Looked up from the current view on each call, so it is null when there is no view and the
     * status calls then do nothing.
     */
    private fun statusView(): LoadingOrErrorView? = view?.findViewById(R.id.mQuestionDetailStatusView)

    override fun showLoading() {
        statusView()?.showLoading()
    }

    override fun hideLoading() {
        statusView()?.hideLoadingView()
    }

    override fun showError() {
        // Each time the error is shown, a new retry listener is set that restarts the load for the
        // same quesId.
        statusView()?.showErrorMessage(listener = View.OnClickListener { loadDetail() })
    }

    override fun hideError() {
        statusView()?.hideAll()
    }

    override fun showDetail(result: OCRResult) {
        val root = view ?: return
        // Only the first entry of qaList is shown; the rest are not drawn.
        val item = result.qaList.firstOrNull() ?: return
        root.findViewById<QuestionView>(R.id.mQuestionDetailQuestionView).run {
            quesTxt.renderTextWithSize(item.question)
            showQuestionDetail(item)
        }
        root.findViewById<DefaultSolutionView>(R.id.mQuestionDetailSolutionView).showAnswerDetail(item)
        // The question's note pictures, as the review pages show them.
        NoteGridHolder(root).bindNotes(item.qaNote)
    }
}
