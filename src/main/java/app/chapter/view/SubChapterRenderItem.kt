package app.chapter.view

import android.view.ViewGroup
import app.chapter.model.ChapterItem
import app.chapter.model.SubChapterItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.video.chapter.view.HomeVideoSubChapterViewHolder
import com.yy.evnelor.video.chapter.view.RenderInfoDividerItem

/**
 * Sub-chapter row; the ViewModel passes its expand flag as expanded and its animation flag as
 * needAnim, and first and last mark its position.
 */
class SubChapterRenderItem(
    val chapter: ChapterItem,
    val subChapter: SubChapterItem,
    var expanded: Boolean,
    var needAnim: Boolean,
    override var showDivider: Boolean,
    val first: Boolean,
    val last: Boolean
) : CommonRenderItem,
    RenderInfoDividerItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> =
        HomeVideoSubChapterViewHolder(parent)
}
