/*
 * Renders a full-width, 1dp-high light grey line as a list row of its own; the row carries no data
 * of its own.
 */
package app.evnelor.core.home.page.render

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.render.PositionedRenderItem
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx

/**
 * A thin line between a grouped home section and the selectable section that follows it.
 */
class DividerRenderItem : PositionedRenderItem() {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val line = View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.dpToPx())
            setBackgroundColor(Color.parseColor("#FFEEEEEE"))
        }
        return DividerViewHolder(line)
    }

    private class DividerViewHolder(view: View) : FooterHolder<DividerRenderItem>(view) {
        /**
         * Nothing to bind, because the line's look is fixed when the view is created, so reused
         * holders need no update.
         */
        override fun bind(item: DividerRenderItem) {
        }
    }
}
