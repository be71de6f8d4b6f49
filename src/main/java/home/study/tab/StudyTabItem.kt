/*
 * Tab entry with a display name, a fixed position and a selection flag that StudyTabController
 * rewrites on each selectTab. It builds a TabViewHolder from the parent.
 */
package home.study.tab

import android.view.ViewGroup
import com.yy.evnelor.home.study.view.TabViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import app.toast.footer.FooterHolder

class StudyTabItem(val name: String, var selected: Boolean, val position: Int) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return TabViewHolder(parent)
    }
}
