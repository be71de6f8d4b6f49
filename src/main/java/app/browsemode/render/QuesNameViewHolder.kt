/*
 * Fills one row of the question-name list. The row gets a one-based number, the question
 * description as 16-size rich text with extra line spacing, and a click handler on its container.
 */
package app.browsemode.render

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView

class QuesNameViewHolder(parent: ViewGroup) :FooterHolder<QuesNameItem>(LayoutInflater.from(parent.context).inflate(R.layout.browse_quest_name_list_item,parent,false)) {
    override fun bind(item: QuesNameItem) {
        // Rows are numbered from one, so adapter position 0 shows "1".
        view.findViewById<TextView>(R.id.browseQuestListNameNo).text = (adapterPosition+1)?.toString()
        view.findViewById<AsyncRichTextView>(R.id.browseQuestListName).setSupportMovementMethod(false)
        view.findViewById<AsyncRichTextView>(R.id.browseQuestListName).setLineSpace(dpToPx(5f).toFloat())
        view.findViewById<AsyncRichTextView>(R.id.browseQuestListName).renderTextWithSize(item.quesBriefInfo?.quesDesc, 16, ContextCompat.getColor(RuntimeContext.appContext, com.yy.login.R.color.color_333333))
        // Position and id are read when the click happens, so the callback gets the row's current
        // position; the id is null when the item has no brief info.
        view.findViewById<ConstraintLayout>(R.id.browseQuestListNameParent).setOnClickListener {
            item.onItemClick?.invoke(adapterPosition,item.quesBriefInfo?.quesId)
        }

    }
}
