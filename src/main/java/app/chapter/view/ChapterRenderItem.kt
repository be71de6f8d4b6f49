package app.chapter.view

import android.view.ViewGroup
import app.chapter.model.ChapterItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.view.HomeVideoChapterViewHolder
import com.yy.evnelor.video.chapter.view.RenderInfoDividerItem

/**
 * Chapter header row; the ViewModel passes its expand flag as expanded and its animation flag as
 * needAnim.
 */
class ChapterRenderItem(
    val chapter: ChapterItem,
    var expanded: Boolean,
    var needAnim: Boolean,
    override var showDivider: Boolean,
    val first: Boolean
) : CommonRenderItem, RenderInfoDividerItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> =
        HomeVideoChapterViewHolder(parent)
}
