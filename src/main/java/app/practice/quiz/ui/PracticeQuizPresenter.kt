package app.practice.quiz.ui

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.practice.quizmode.IPracticeQuizView

/**
 * Stateless presenter; attaching a view changes nothing.
 */
class PracticeQuizPresenter : IMvpWindowPresenter<IPracticeQuizView> {

    override fun attachView(view: IPracticeQuizView) {
        // nothing to set up for the quiz view
    }
}
