/*
 * Holds one question row's data and makes a QuestionHolder. The option labels may be null, and
 * showOptions decides whether the options layout is reset on bind.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class QuestionItem2(
    val qaItem: QAItem,
    val options: List<String>?,
    val showOptions: Boolean
) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return QuestionHolder(parent)
    }
}
