/*
 * Holds the data for one answer header row and makes an AnswerHeaderHolder to show it. The view
 * model it carries is shared with the click listeners, which write the user's choice into it.
 */
package review.item

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.review.viewmodel.ReviewAnswerHeaderViewModel
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerHeaderItem(
    var qaitem: QAItem,
    var expanded: Boolean,
    val videoTitleVisible: Boolean,
    val reviewAnswerHeaderViewModel: ReviewAnswerHeaderViewModel
) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AnswerHeaderHolder(parent)
    }
}
