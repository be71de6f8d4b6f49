/*
 * Describes one practice question row: it carries a QAItem and a questForWhichPaper string, and
 * inflates the practice question layout into a PracticeQuestionViewHolder.
 */
package app.practice.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.view.practice.PracticeQuestionViewHolder
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class QuestionRenderItem(val qaItem: QAItem, val questForWhichPaper: String): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // The item's fields are not passed here; the holder only gets them when bind is called
        // with this item.
        return PracticeQuestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.practice_render_question_layout, parent, false)
        )
    }
}
