/*
 * Shows a disabled subject. It keeps SubjectRenderItem's data and SubjectViewHolder but inflates
 * the disabled layout, so only the row's look differs from an enabled subject.
 */
package app.practice.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.practice.home.model.SubjectItem

class DisabledSubjectRenderItem(item: SubjectItem) : SubjectRenderItem(item) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_practice_subject_disable, parent, false)
        return SubjectViewHolder(view)
    }
}
