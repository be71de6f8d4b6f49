/*
 * Fills the shared video row from an item's VideoItemInfo: rounded cover, title, duration,
 * chapter/section label, view count and an optional language tag. Subclasses call it through super
 * and then override the label's visibility or attach listeners.
 */
package app.youtube.item

import android.view.View
import app.evnelor.text.TextFormatter
import app.toast.footer.FooterHolder
import app.util2.view.dpToPx
import com.yy.evnelor.manager.ImageManager
import kotlinx.android.synthetic.main.item_review_youtube_video.view.*

abstract class BaseVideoHolder<T : BaseVideoItem>(view: View) : FooterHolder<T>(view) {
    override fun bind(item: T) {
        val info = item.info
        ImageManager.showRoundedCorners(
            itemView.context,
            itemView.mIvPlayerItemCover,
            info.coverUrl,
            4.dpToPx()
        )
        itemView.mIvPlayerItemTitle.text = info.title
        itemView.mIvPlayerItemTime.text = TextFormatter.formatDuration(info.duration)
        itemView.mTvPlayerItemSection.text =
            TextFormatter.formatSection(info.chapterOrder, info.sectionOrder)
        itemView.mTvPlayerItemSection.apply {
            // A zero chapter or section order hides the label but keeps its space, e.g. chapter 3,
            // section 0; the else branch shows it again when the holder is bound later with both
            // orders set.
            if (info.chapterOrder == 0 || info.sectionOrder == 0) {
                visibility = View.INVISIBLE
            } else if (this.visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        itemView.mTvPlayerItemCount.text = TextFormatter.formatViewCount(info.viewCount)
        itemView.mYouTubeItemTagSpaceView.setTargetView(itemView.mTvPlayerItemSection)

        val language = info.language
        // A null or empty language hides the tag with GONE, removing its space.
        if (language.isNullOrEmpty()) {
            itemView.mVideoLanguage.visibility = View.GONE
        } else {
            itemView.mVideoLanguage.visibility = View.VISIBLE
            itemView.mVideoLanguage.text = info.language
        }
    }
}
