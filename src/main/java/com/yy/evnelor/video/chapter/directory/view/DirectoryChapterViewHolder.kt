/*
 * Binds one chapter row of the chapter directory list. It shows the ordered chapter name, a
 * singular or plural section count, an arrow rotated by expand and selection state, and a bottom
 * divider. Tapping the row asks the chapter directory view model to flip that chapter's expanded
 * state. The view model is looked up from the holder's fragment on the first bind and then reused.
 */
package com.yy.evnelor.video.chapter.directory.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.evnelor.text.TextFormatter
import app.toast.footer.FooterHolder
import app.chapter.view.animateRotation
import f.o.f.l1.chapterdirectory.ChapterRenderItem
import com.yy.evnelor.R
import com.yy.evnelor.video.chapter.directory.ChapterDirectoryViewModel

class DirectoryChapterViewHolder(parent: ViewGroup) : FooterHolder<ChapterRenderItem>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_directory_chapter_name, parent, false)) {

    /**
     * Stays null when no fragment is attached; every viewModel?. call below then silently does
     * nothing.
     */
    private var viewModel: ChapterDirectoryViewModel? = null
    private fun getViewModel() = fragment?.viewModels<ChapterDirectoryViewModel>()?.value

    /**
     * Held so that a recycled holder cancels the previous rotation before starting a new one on
     * rebind.
     */
    private var arrowAnimator: ObjectAnimator? = null
    private val nameView = rootView.findViewById<TextView>(R.id.mDirectoryChapterItemName)
    private val arrowImage = rootView.findViewById<ImageView>(R.id.mDirectoryChapterItemArrowImg)
    private val sectionCountView = rootView.findViewById<TextView>(R.id.mDirectoryChapterItemSectionCntTxt)
    private val bottomDivider = rootView.findViewById<View>(R.id.mDirectoryChapterBottomDivider)

    override fun bind(item: ChapterRenderItem) {
        viewModel = viewModel ?: getViewModel()
        rootView.setOnClickListener {
            //点击打开或关闭
            viewModel?.updateSectionState(item.chapterItem.id, !item.isExpanded())
        }
        nameView.text = TextFormatter.formatOrderedName(item.chapterItem.chapterOrder, item.chapterItem.name)
        val sectionCount = item.chapterItem.subChapterList.size
        // Zero and one both use the singular string, so 0 sections gives chapter_section_cnt,
        // while 2 gives chapter_sections_cnt.
        if (sectionCount <= 1) {
            sectionCountView.text = rootView.resources.getString(R.string.chapter_section_cnt, sectionCount)
        } else {
            sectionCountView.text = rootView.resources.getString(R.string.chapter_sections_cnt, sectionCount)
        }
        //箭头旋转动画
        arrowAnimator?.cancel()
        // Selected rows animate to 180 when expanded and to 0 when collapsed, and report the
        // selection to the view model. Unselected rows jump straight to 0 when expanded and to 180
        // when collapsed.
        if (item.isSelected()) {
            val value = if (item.isExpanded()) 180f else 0f
            arrowAnimator = arrowImage.animateRotation(value)
            //选中
            viewModel?.selectChapter(item.chapterItem.id)
        } else {
            arrowImage.rotation = if (item.isExpanded()) 0f else 180f
        }

        //底部分割线
        if (item.isExpanded()) {
            if (bottomDivider.visibility != View.VISIBLE) {
                bottomDivider.visibility = View.VISIBLE
            }
        } else {
            // INVISIBLE rather than GONE keeps the divider's space, so the row height does not
            // change.
            bottomDivider.visibility = View.INVISIBLE
        }
    }
}
