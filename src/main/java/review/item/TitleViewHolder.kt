/*
 * Shows a TitleRenderItem's text in an EllipsisTextView and adjusts the font size once the view
 * reports its ellipsis state. bind sets the text first, then installs a listener that reads the
 * laid-out line count.
 */
package review.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.review.view.EllipsisTextView

class TitleViewHolder(parent: ViewGroup)
    : FooterHolder<TitleRenderItem>(LayoutInflater.from(parent.context)
        .inflate(R.layout.item_review_qa_video_title, parent, false)) {

    private val titleView : EllipsisTextView = rootView.findViewById(R.id.mReviewItemVideoTitleTxt)

    override fun bind(item: TitleRenderItem) {
        titleView.text = item.title
        // Use a smaller font once the title wraps onto two or more lines
        titleView.setEllipsesListener(object : EllipsisTextView.EllipsisListener {
            override fun ellipsisStateChanged(isEllipsized: Boolean) {
                // The size is chosen from the line count, not from isEllipsized, so a title that
                // fits on two lines still drops from 20 to 16.
                if (titleView.getLineCount() >= 2) {
                    titleView.textSize = 16f
                } else {
                    titleView.textSize = 20f
                }
            }
        })
    }
}
