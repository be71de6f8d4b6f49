/*
 * Render item for a teacher tip string, shown through its own holder.
 */
package app.evnelor.report.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TeacherTipRenderItem(val teacherTip: String) : CommonRenderItem{
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return TeacherTipViewHolder(parent)
    }
}
