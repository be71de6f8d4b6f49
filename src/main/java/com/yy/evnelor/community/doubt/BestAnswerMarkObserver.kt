/*
 * Shows each observed best-answer mark on the fragment at once, then clears the answer input and
 * sends the choice to the server through the presenter.
 */
package com.yy.evnelor.community.doubt

import androidx.lifecycle.Observer
import app.community.doubt.bean.MarkBestAnswerBean as BestAnswerMark
import app.toast.NetworkToast

internal class BestAnswerMarkObserver<T>(private val fragment: CommunityQuestionFragment) : Observer<BestAnswerMark> {
    override fun onChanged(t: BestAnswerMark) {
        t.let {
            fragment.showBestAnswerMark(it.answerId, it.answerScore)

            fragment.checkNetworkThen {
                // Goes on only when showIfNoNetwork returns false; the mark shown above stays
                // either way.
                if (!NetworkToast.showIfNoNetwork()) {
                    fragment.resetAnswerInput()
                    fragment.presenter.setBestAnswer(it.answerId)
                }
            }
        }
    }
}
