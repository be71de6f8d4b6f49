/*
 * Presenter for the answer details view; attachView keeps no reference and does nothing.
 */
package app.answer.detail

import com.yy.evnelor.community.answer.answerdetail.IAnswerDetailsView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

class AnswerDetailPresenter : IMvpWindowPresenter<IAnswerDetailsView> {
    override fun attachView(view: IAnswerDetailsView) {
    }
}
