/*
 * Inflates the enabled subject layout and hands it to SubjectViewHolder. The class is open, so
 * DisabledSubjectRenderItem keeps the same data and holder and swaps only the layout.
 */
package app.practice.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.home.model.SubjectItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

open class SubjectRenderItem(val subjectItem: SubjectItem) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_practice_subject, parent, false)
        return SubjectViewHolder(view)
    }
}
