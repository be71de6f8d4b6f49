/*
 * Entry for a question with no answers; it carries its DoubtItemInfo into layout_my_no_answer, and
 * NoAnswerViewHolder binds it with the invitation detail logic.
 */
package app.doubt.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

class NoAnswerItem(val info: DoubtItemInfo) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_my_no_answer, parent, false)
        return NoAnswerViewHolder(view)
    }
}
