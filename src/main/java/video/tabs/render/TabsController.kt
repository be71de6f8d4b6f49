/*
 * Drives a horizontal tab strip of two fixed tabs, Topic Videos and Tips Videos, with the first
 * one selected. bindRecyclerView attaches the adapter and a horizontal layout. selectTab then
 * changes the selected flags in the same items list the adapter reads, refreshes every row and
 * scrolls the chosen tab into view.
 */
package video.tabs.render

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TabsController(mFragment: Fragment) {
    private val fragment: Fragment = mFragment
    private val items: MutableList<CommonRenderItem> = mutableListOf(
        TabRenderItem("Topic Videos", true, 0),
        TabRenderItem("Tips Videos", false, 1)
    )

    private val adapter: CommonRecycleAdapter<CommonRenderItem> =
        CommonRecycleAdapter(items, fragment = fragment)

    private var recyclerView: RecyclerView? = null

    fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.adapter = adapter
        this.recyclerView?.let {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
        }
    }

    fun selectTab(tabIndex:Int) {
        // An index at or past the last tab returns without changing anything.
        if(tabIndex >= items.size) return
        // The counter follows the list position, so selectTab(1) marks only the second tab as
        // selected.
        var index = 0
        items.forEach { tab ->
            if (tab is TabRenderItem) {
                tab.selected = (index == tabIndex)
            }
            index++
        }
        adapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(tabIndex)
    }



}
