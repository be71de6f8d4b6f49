/*
 * Adapts the shared answer item for the my-answer list: it adds an optional, reassignable answer
 * user and builds its row with MyAnswerItemViewHolder.
 */
package app.myanswer.render

import android.view.ViewGroup
import app.doubt.list.item.AnswerItem as BaseAnswerItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.community.doubt.model.AnswerUser

/**
 * my answer item
 *
 */
class AnswerItem(answer: AnswerBean, var answerUser: AnswerUser? = null) : BaseAnswerItem(answer) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MyAnswerItemViewHolder(parent)
    }

}
