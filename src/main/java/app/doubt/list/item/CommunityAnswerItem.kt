/*
 * Builds a list entry for one AnswerBean by inflating community_answer_item, without attaching it
 * to the parent, and wrapping it in CommunityAnswerViewHolder.
 */
package app.doubt.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.adapter.CommunityAnswerViewHolder
import com.yy.evnelor.community.doubt.model.AnswerBean

/**
 * position defaults to 0, and nothing in this class reads it.
 */
class CommunityAnswerItem(answer: AnswerBean, val position: Int = 0) : AnswerItem(answer) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_answer_item, parent, false)
        return CommunityAnswerViewHolder(view)
    }
}
