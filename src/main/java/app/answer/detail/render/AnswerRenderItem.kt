/*
 * Reuses AnswerItem's handling of an AnswerBean but renders it with the community answer layout
 * and AnswerRenderViewHolder, so detail pages get that holder's bind rules.
 */
package app.answer.detail.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.doubt.list.item.AnswerItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.model.AnswerBean

class AnswerRenderItem(answerBean: AnswerBean) : AnswerItem(answerBean) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.community_answer_item, parent, false)
        return AnswerRenderViewHolder(view)
    }

}
