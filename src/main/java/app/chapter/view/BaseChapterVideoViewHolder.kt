/*
 * Fills the shared text fields of a chapter video row from the item's videoItemInfo, formatting
 * duration and view count through TextFormatter. The cover image view is left public and unbound
 * here, so a subclass such as ChapterVideoViewHolder loads the picture after calling super.bind.
 */
package app.chapter.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.evnelor.text.TextFormatter
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

abstract class BaseChapterVideoViewHolder<T : VideoRenderItem>(view: View) :
    FooterHolder<T>(view) {

    val coverImage = view.findViewById<ImageView>(R.id.mChapterVideoItemCoverImg)
    private val durationText = view.findViewById<TextView>(R.id.mChapterVideoItemDurationTxt)
    private val titleText = view.findViewById<TextView>(R.id.mChapterVideoItemTitleTxt)
    private val viewCountText = view.findViewById<TextView>(R.id.mChapterVideoItemViewCntTxt)

    override fun bind(item: T) {
        val info = item.videoItemInfo
        durationText.text = TextFormatter.formatDuration(info.duration)
        titleText.text = info.title
        viewCountText.text = TextFormatter.formatViewCount(info.viewCount)
    }
}
