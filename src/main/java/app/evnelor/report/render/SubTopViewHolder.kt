/*
 * Container row that shows a practice report's knowledge entries and sub-section entries as a
 * nested vertical list. On each bind it rebuilds one row per entry, gives every row the
 * container's kind, and installs a new adapter that accepts only sub-topic rows.
 */
package app.evnelor.report.render

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterAdapter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubTopViewHolder(parent: ViewGroup) : FooterHolder<SubTopContainerRenderItem>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.daily_report_sub_top_render_layout, parent, false)
) {
    private val recyclerView: RecyclerView = rootView.findViewById(R.id.subTopRecy)
    private val items: ArrayList<CommonRenderItem> = ArrayList()
    override fun bind(item: SubTopContainerRenderItem) {
        // Holders are reused, so the list is cleared first; otherwise rows from the previous
        // report would pile up.
        items.clear()
        // Turned off so the inner list leaves scroll handling to its parent.
        recyclerView.isNestedScrollingEnabled = false

        recyclerView.layoutManager = LinearLayoutManager(fragment?.context)
        // Knowledge rows come first, then sub-section rows. The item's kind becomes each row's
        // kind.
        for (i in item.result.knowledgeInfos.indices) {
            items.add(SubTopicRenderItem(item.kind, item.result.knowledgeInfos[i]))
        }
        for (i in item.result.subSectionInfos.indices) {
            items.add(SubTopicRenderItem(item.kind, item.result.subSectionInfos[i]))
        }
        recyclerView.adapter = FooterAdapter(
            items,
            arrayOf(SubTopicRenderItem::class.java),
            fragment
        )
    }
}
