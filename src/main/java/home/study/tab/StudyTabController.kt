/*
 * Holds the two study tabs and their adapter, and shows them in a horizontal list once
 * bindRecyclerView is called. selectTab then rewrites the selected flags and scrolls to the chosen
 * tab.
 */
package home.study.tab

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class StudyTabController(private val mFragment: Fragment) {

    /**
     * recyclerview
     */
    private var recyclerView : RecyclerView? = null

    /**
     * Tab
     */
    private val items: MutableList<CommonRenderItem> = mutableListOf(
            StudyTabItem("Schedule", true, 0),
            StudyTabItem("Practice", false, 1)
    )

    /**
     * TabAdapter
     */
    private val adapter = CommonRecycleAdapter(items, fragment = mFragment)

    /**
     * 绑定RecyclerView
     */
    fun bindRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.adapter = adapter
        this.recyclerView?.layoutManager = LinearLayoutManager(this.recyclerView!!.context).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }

    }

    /**
     * 选中一个tab
     */
    fun selectTab(index: Int) {
        // position counts every item, not only StudyTabItems, so it matches the adapter index.
        // Example: selectTab(1) deselects Schedule and selects Practice, while selectTab(2) or
        // higher changes nothing.
        var position = 0
        if (index < items.size) {
            items.forEach { item ->
                if (item is StudyTabItem) {
                    item.selected = position == index
                }
                position++
            }
            // All rows are redrawn, since both the old and the new selection change.
            adapter.notifyDataSetChanged()
            recyclerView?.scrollToPosition(index)
        }
    }
}
