/*
 * Binds one section row under a chapter. It shows the chapter.section name, turns an arrow for the
 * expand state, and draws connector lines above and below. A row click checks the network and then
 * asks the shared fragment-scoped view model to toggle the section. The view-more label reports an
 * event and then opens the section screen. The holder keeps the view model after its first bind,
 * and each bind cancels the previous arrow animation so recycled rows start clean.
 */
package com.yy.evnelor.video.chapter.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.evnelor.text.TextFormatter
import app.toast.NetworkToast
import app.toast.footer.FooterHolder
import app.chapter.view.SubChapterRenderItem
import app.chapter.view.animateRotation
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.video.chapter.HomeVideoChapterViewModel
import com.yy.evnelor.video.chapter.model.ChapterVideoWellato

class HomeVideoSubChapterViewHolder(parent: ViewGroup) :
    FooterHolder<SubChapterRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_video_sub_chapter, parent, false)) {

    private val nameView = itemView.findViewById<TextView>(R.id.mHomeSubChapterItemName)
    private val arrowView = itemView.findViewById<ImageView>(R.id.mHomeSubChapterArrowImg)
    private val viewMoreView = itemView.findViewById<TextView>(R.id.mHomeSubChapterViewMore)
    private val topLine = itemView.findViewById<View>(R.id.mTopVerticalLine)
    private val bottomLine = itemView.findViewById<View>(R.id.mBottomVerticalLine)

    /**
     * Cached after the first lookup. While no fragment is available it stays null, and clicks have
     * no effect.
     */
    private var viewModel: HomeVideoChapterViewModel? = null
    private var arrowAnimator: ObjectAnimator? = null

    // Shares the view model scoped to the hosting fragment.
    private fun getViewModel(): HomeVideoChapterViewModel? {
        return fragment?.let { owner ->
            owner.createViewModelLazy(HomeVideoChapterViewModel::class,
                { owner.viewModelStore }, null)
        }?.value
    }

    override fun bind(item: SubChapterRenderItem) {
        viewModel = viewModel ?: getViewModel()
        itemView.setOnClickListener {
            // When showIfNoNetwork returns true, the click stops here and the view model is never
            // called.
            if (NetworkToast.showIfNoNetwork()) return@setOnClickListener
            // Passes the inverted flag, so a click toggles whether the row is expanded.
            viewModel?.loadSubChapter(item.chapter, item.subChapter, !item.expanded)
        }
        nameView.text = TextFormatter.formatChapterSectionName(item.chapter.chapterOrder, item.subChapter.sectionOrder, item.subChapter.name)
        arrowAnimator?.cancel()
        if (item.needAnim) {
            // Expanded rows animate to -90 and pass 90 as the extra argument. Collapsed rows
            // animate to 0 and pass -90.
            val rotation = if (item.expanded) -90f else 0f
            arrowAnimator = arrowView.animateRotation(rotation, null, if (item.expanded) 90f else -90f)
            // Sections use the same chooseChapter call as chapter rows, but pass the section id.
            viewModel?.chooseChapter(item.subChapter.id)
        } else {
            // Without animation, a collapsed row is set to -90 and an expanded one to 0.
            arrowView.rotation = if (!item.expanded) -90f else 0f
        }
        // Reports the event first and then starts navigation, using the section's grade.
        viewMoreView.setOnClickListener {
            ChapterVideoWellato.reportChapterSection(item.chapter.grade,
                item.chapter.name,
                item.subChapter.name)
            EvneLorManager.navService.startSection(item.subChapter.grade,
                item.subChapter.name,
                item.chapter.name,
                item.chapter.id,
                item.subChapter.id,
                "library",
                "${item.chapter.chapterOrder}.${item.subChapter.sectionOrder}")
        }
        // Expanded rows show the view_more string, and collapsed rows show videos_lowercase.
        viewMoreView.text =
            itemView.context.getString(if (item.expanded) R.string.view_more else R.string.videos_lowercase)
        // The first row hides the top line and the last row hides the bottom line, so the lines
        // join only between neighbouring sections. Both branches always set a value, so a recycled
        // holder is reset.
        if (!item.first) {
            if (topLine.visibility != View.VISIBLE) topLine.visibility = View.VISIBLE
        } else {
            topLine.visibility = View.GONE
        }
        if (!item.last) {
            if (bottomLine.visibility != View.VISIBLE) bottomLine.visibility = View.VISIBLE
        } else {
            bottomLine.visibility = View.GONE
        }
    }
}
