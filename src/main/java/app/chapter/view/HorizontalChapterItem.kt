/*
 * Row holding a horizontal strip of video or skeleton items, plus the scroll state that
 * HorizontalChapterViewHolder restores and updates; showDivider defaults to true.
 */
package app.chapter.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.view.RenderInfoDividerItem

class HorizontalChapterItem(
    val renderItems: List<CommonRenderItem>,
    val scrollState: VideoListScrollRenderData?,
    override var showDivider: Boolean = true
) : CommonRenderItem, RenderInfoDividerItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        HorizontalChapterViewHolder(parent)
}
