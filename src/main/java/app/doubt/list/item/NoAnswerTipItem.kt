/*
 * Entry for the plain empty-answers notice; it uses community_no_answer_layout, the same layout as
 * NoAnswerCoinItem, but its holder only sets the tip text.
 */
package app.doubt.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class NoAnswerTipItem(val tip: String = "") : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_no_answer_layout, parent, false)
        return NoAnswerTipViewHolder(view)
    }
}
