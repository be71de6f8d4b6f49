/*
 * Row model for one history entry; the fields are read by HistoryChildViewHolder.bind, and
 * createView builds that holder around an inflated history_child_layout.
 */
package app.history.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HistoryChildRenderInfo(
    var historyId: String,
    var questionImage: String,
    var dateString   : String,
    var answerCount  : Int ,//答案数
    var hasNote: Boolean,
    var newAnswerFlag: Boolean?,
    var imgParams:ImageSizer.SizeSpec
) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // Inflating with the parent but attachToRoot false lets the parent's layout params apply
        // while the list attaches the view itself.
        return HistoryChildViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_child_layout, parent, false))
    }
}
