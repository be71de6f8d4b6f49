/*
 * Binds a SwipeRecyclerView to a vertical linear layout and shows chapter rows in a
 * CommonRecycleAdapter that accepts ChapterRenderItem and SubChapterRenderItem rows.
 */
package f.o.f.l1.chapterdirectory

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ChapterListController(private val mFragment: Fragment) {
    private var recyclerView: SwipeRecyclerView? = null
    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null

    fun bindRecyclerView(recyclerView: SwipeRecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.run {
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun renderChapters(renderInfo: ChapterRenderInfo) {
        // The adapter is built once, from the first info's list. Later calls only notify, so they
        // rely on that same list being refilled in place, as the view model does with its list.
        if (adapter == null) {
            adapter = CommonRecycleAdapter(
                renderInfo.chapterList,
                arrayOf(
                    ChapterRenderItem::class.java,
                    SubChapterRenderItem::class.java
                ),
                mFragment
            )
            recyclerView?.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
