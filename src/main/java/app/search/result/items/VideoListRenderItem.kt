/*
 * Inflates the result topic layout. On each bind, it wraps the question item's video infos in
 * PlainVideoItem entries and gives them to a new adapter on the embedded recycler view.
 */
package app.search.result.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.toast.footer.FooterHolder
import app.youtube.item.PlainVideoItem
import com.yy.evnelor.R
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRecycleAdapter
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Shows the videos of a [QAItem] in the horizontal `mYoutubeRecyclerView` of layout `layout_result_topic`, one item per entry of [QAItem.getVideoInfos].
 */
class VideoListRenderItem(val qaItem: QAItem) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_result_topic, parent, false)
        return VideoListHolder(view)
    }

    class VideoListHolder(view: View) : FooterHolder<VideoListRenderItem>(view) {
        override fun bind(item: VideoListRenderItem) {
            // The list is rebuilt from scratch on every bind, so a recycled holder shows only the
            // current item's videos and none left from an earlier item.
            val videoList = ArrayList<PlainVideoItem>()
            for (videoInfo in item.qaItem.videoInfos) {
                videoList.add(PlainVideoItem(videoInfo))
            }
            // If the inflated layout has no mYoutubeRecyclerView, the ?. call skips setting an
            // adapter and the row stays empty.
            rootView.findViewById<RecyclerView>(R.id.mYoutubeRecyclerView)?.apply {
                // A new adapter replaces any earlier one on every bind. It is given PlainVideoItem
                // as its only item class, matching every entry in the list.
                adapter = CommonRecycleAdapter(videoList, arrayOf(PlainVideoItem::class.java), fragment)
            }
        }
    }
}
