/*
 * Describes one mistake row: the question it shows, its selection flag and a date label, with
 * createView inflating the row layout into a MistakeListItemViewHolder.
 */
package app.mistakes.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.mistakes.list.view.MistakeListItemViewHolder
import com.yy.evnelor.search.result.model.QAItem

class MistakeListItemRenderInfo : BaseRenderItem() {
    var qaItem: QAItem? = null

    var isSelected: Boolean = false
    var label: String = ""

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // attachToRoot is false, leaving the adapter to add the view.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mistake_list_ques, parent, false)
        return MistakeListItemViewHolder(view)
    }

    override fun toString(): String {
        return "MistakeListItemRenderInfo(isSelect=$isSelected, qaItem=$qaItem)"
    }

}
