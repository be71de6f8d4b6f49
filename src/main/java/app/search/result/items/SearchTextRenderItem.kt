/*
 * Renders a white, full-width text row for a question item. On bind it shows the label, then on a
 * new line the QuesId string followed by the item's question id.
 */
package app.search.result.items

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.toast.footer.FooterHolder
import com.yy.login.R
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SearchTextRenderItem(
    var mQAItem: QAItem,
    var label: String?,
) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = TextView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setBackgroundResource(R.color.white)
        return TextItemHolder(view)
    }

    class TextItemHolder(view: View) : FooterHolder<SearchTextRenderItem>(view) {
        /**
         * A null label appears as the text "null" in the template. Because of the as? cast, bind
         * does nothing if the root view is not a TextView.
         */
        override fun bind(item: SearchTextRenderItem) {
            (rootView as? TextView)?.text = "${item.label}\n ${rootView.resources.getString(com.yy.evnelor.R.string.QuesId)}${item.mQAItem.questionId}"
        }
    }
}
