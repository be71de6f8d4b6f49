/*
 * Holds one answer row's data and makes an AnswerHolder for it. The position is passed to the
 * video view, and showSolution defaults to true.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerItem(
    val qaItem: QAItem,
    var position: Int,
    val showSolution: Boolean = true
) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AnswerHolder(parent)
    }
}
