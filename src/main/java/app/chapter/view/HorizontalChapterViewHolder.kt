/*
 * Shows a HorizontalChapterItem as a nested horizontal RecyclerView. The adapter is built once
 * over renderList. On each bind, renderList is cleared and refilled from the item, the adapter is
 * notified, and the view jumps to the saved scroll position. RenderListScrollListener writes each
 * scroll back into the bound item's scroll state, the object the ViewModel reuses across rebuilds.
 */
package app.chapter.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HorizontalChapterViewHolder(parent: ViewGroup) : FooterHolder<HorizontalChapterItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_video_chapter_horizontal_list,
        parent,
        false)) {

    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.mChapterItemHorizontalRecyclerView)
    private val renderList = mutableListOf<CommonRenderItem>()
    private var adapter = CommonRecycleAdapter(renderList,
        arrayOf(SkeletonItem::class.java, ChapterVideoItem::class.java),
        fragment)
    private val layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
    private val scrollListener = RenderListScrollListener(layoutManager)

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun bind(item: HorizontalChapterItem) {
        // Pointed at the new item before the list is swapped, so scroll callbacks from here on
        // record into its state rather than the item this recycled holder showed before.
        scrollListener.renderItem = item
        renderList.clear()
        renderList.addAll(item.renderItems)
        adapter.notifyDataSetChanged()
        item.scrollState?.let {
            layoutManager.scrollToPositionWithOffset(it.scrollPosition, it.scrollOffset)
        }
    }

    // Remembers the horizontal scroll position of the bound item so it survives rebinding.
    internal class RenderListScrollListener(private val layoutManager: LinearLayoutManager) :
        RecyclerView.OnScrollListener() {

        var renderItem: HorizontalChapterItem? = null

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            renderItem?.scrollState?.scrollPosition = firstVisiblePosition
            layoutManager.getChildAt(0)?.let {
                // The offset is the first child's left edge relative to the padded start. E.g.
                // left -30 with paddingLeft 16 stores -46, which scrollToPositionWithOffset in
                // bind uses to restore the same partial scroll.
                renderItem?.scrollState?.scrollOffset = it.left - recyclerView.paddingLeft
            }
        }
    }
}
