/*
 * Holds a heading string; createView returns a TitleViewHolder that displays it.
 */
package app.schedule.tasklist.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TitleRenderItem(val title: String): CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<TitleRenderItem> {
        return TitleViewHolder(parent)
    }
}
