/*
 * Binds a SwipeRecyclerView to a chapter list. setRecyclerView must run before the first
 * showRenderInfo, because the adapter is attached to the view only on that first call.
 */
package app.chapter.view

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ChapterListController(private val mFragment: Fragment) {

    private var recyclerView: SwipeRecyclerView? = null

    private var adapter: CommonRecycleAdapter<CommonRenderItem>? = null

    fun setRecyclerView(recyclerView: SwipeRecyclerView) {
        this.recyclerView = recyclerView
        this.recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    fun showRenderInfo(renderInfo: VideoChapterRenderInfo) {
        if (adapter == null) {
            // The adapter is built once from the first renderInfo's chapterList; later renderInfo
            // objects are not read, so a refresh shows only changes made to that same list.
            adapter = CommonRecycleAdapter(renderInfo.chapterList, arrayOf(ChapterHeaderRenderItem::class.java, SectionRenderItem::class.java), mFragment)
            recyclerView?.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
