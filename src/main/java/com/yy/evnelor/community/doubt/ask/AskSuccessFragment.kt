/*
 * Shows the screen that follows a submitted question. It reads the question id from the arguments
 * and builds an AskSuccessView over the inflated layout. If an Answerer was passed under
 * "ask_target", it binds that Answerer together with the id. initView uses questionId, so
 * parseArguments must run before it, or 0 is bound. Back presses depend on the view's guide state:
 * null shows the guide window and consumes the press, true passes it to the parent, and false
 * consumes it silently.
 */
package com.yy.evnelor.community.doubt.ask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.ask.view.AskSuccessView
import com.yy.evnelor.model.community.Answerer
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.yylite.annotation.PresenterAttach
import kotlinx.android.synthetic.main.ask_success_fragment_layout.*

@PresenterAttach(pClass = BasePresenter::class)
class AskSuccessFragment : LoginStateFragment<BasePresenter, BasePresenterView>(), BasePresenterView {
    private var successView: AskSuccessView? = null
    private var questionId: Long = 0

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing id reads as 0.
        questionId = bundle?.getLong("community_question_id")?:0L
    }

    override fun initView() {
        // This is null when the fragment has no root view yet, and every later successView call
        // then does nothing.
        successView = view?.let { AskSuccessView(this, it) }
        successView?.setupGoAnswerListener()

        // The title bar's left button goes through the same guide-state check as the system back
        // key.
        mAskTitleBar.setOnLeftClickListener { onBackPressed() }

        val answerer =
            arguments?.getSerializable("ask_target") as? Answerer
        answerer?.let {
            successView?.bindAnswerer(it, questionId)
        }
    }

    override fun onBackPressed(): Boolean {
        return when (successView?.resolveGuideState()) {
            null -> {
                successView?.showGuideWindow()
                true
            }
            true -> super.onBackPressed()
            false -> true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.ask_success_fragment_layout, container, false)
    }
}
