/*
 * Pairs a QAItem with AnswerViewHolder, which the adapter builds through createView and which
 * shows that item.
 */
package app.practice.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerRenderItem: CommonRenderItem {

    /**
     * Must be assigned before the holder's bind runs, since bind reads it.
     */
    lateinit var qaItem: QAItem

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AnswerViewHolder(parent)
    }
}
