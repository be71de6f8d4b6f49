/*
 * Holder for a video album row: it shows a gray top bar for selected items, writes the album name
 * as title, wires the more label to open the album set, and fills a horizontal list with one
 * VideoAlbumRenderItem per album entry. renderItems is rebuilt on each bind, while the adapter is
 * attached to the list once and then only refreshed.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

class VideoAlbumVH(parent: ViewGroup) : FooterHolder<StudyAlbumsItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_home_video_album, parent, false)
), ReportShowVH {
    private val renderItems = mutableListOf<CommonRenderItem>()
    private val adapter: CommonRecycleAdapter<CommonRenderItem> =
        CommonRecycleAdapter(renderItems, arrayOf(VideoAlbumRenderItem::class.java), fragment)

    override fun bind(item: StudyAlbumsItem) {
        val topView = view.findViewById<View>(R.id.mHomeVideoAlbumTopGray)
        if (item.selected) {
            if (topView.visibility != View.VISIBLE) {
                topView.visibility = View.VISIBLE
            }
        } else {
            topView.visibility = View.GONE
        }
        val title = view.findViewById<TextView>(R.id.mHomeVideoAlbumTitle)
        title.text = item.albums.name
        // View More 点击事件处理
        val moreTv = view.findViewById<TextView>(R.id.mHomeVideoAlbumViewMoreTxt)
        // A fresh listener per bind replaces the old one, so a click always uses the item bound
        // last.
        val listener = VideoAlbumMoreListener(item)
        moreTv.setOnClickListener(listener)
        // List
        val albumList = view.findViewById<RecyclerView>(R.id.mHomeVideoAlbumHorizontalList)
        bindAlbumList(item, albumList)
    }

    private fun bindAlbumList(item: StudyAlbumsItem, list: RecyclerView) {
        // Clearing first stops entries from a previous bind leaking in; a null album list leaves
        // the row empty.
        renderItems.clear()
        item.albums.list?.map {
            renderItems.add(VideoAlbumRenderItem(it))
        }
        // Layout manager and adapter are set only on the first bind of this view.
        if (list.adapter == null) {
            val layoutManager = LinearLayoutManager(fragment?.context)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            list.layoutManager = layoutManager
            list.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Show reporting does nothing for this card.
     */
    override fun reportShow() {}

    class VideoAlbumMoreListener(private val item: StudyAlbumsItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.navService
                .startVideoAlbumSet(item.albums.type, this.item.albums.name)
        }

    }

}
