/*
 * Placeholder row for an answer list with no answers; createView inflates
 * community_no_answer_layout unattached and wraps it in NoAnswerViewHolder.
 */
package app.answer.detail.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class NoAnswerRenderItem : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.community_no_answer_layout, parent, false)
        return NoAnswerViewHolder(view)
    }
}
