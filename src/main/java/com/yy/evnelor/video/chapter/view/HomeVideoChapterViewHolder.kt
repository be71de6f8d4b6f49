/*
 * Binds one chapter header row in a chapter list. It shows the ordered chapter name, turns an
 * arrow to match whether the chapter is expanded, and sends clicks to a view model shared with the
 * hosting fragment. The holder fetches that view model on its first bind and keeps it. Each bind
 * cancels the arrow animator, so a recycled row does not keep turning from an earlier item.
 */
package com.yy.evnelor.video.chapter.view

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.evnelor.text.TextFormatter
import app.toast.footer.FooterHolder
import app.chapter.view.ChapterRenderItem
import app.chapter.view.animateRotation
import com.yy.evnelor.R
import com.yy.evnelor.video.chapter.HomeVideoChapterViewModel

class HomeVideoChapterViewHolder(parent: ViewGroup) :
    FooterHolder<ChapterRenderItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.item_video_chapter_name, parent, false)) {

    private val itemNameView = itemView.findViewById<TextView>(R.id.mHomeChapterItemName)
    private val arrowView = itemView.findViewById<ImageView>(R.id.mHomeChapterItemArrowImg)
    /**
     * Cached once found. It stays null while no fragment is available, and the next bind tries
     * again. Until then, clicks do nothing.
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

    override fun bind(item: ChapterRenderItem) {
        viewModel = viewModel ?: getViewModel()
        itemView.setOnClickListener {
            // Sends the opposite of the current state. An expanded chapter asks to collapse, and a
            // collapsed one asks to expand.
            viewModel?.loadChapter(item.chapter.id, !item.expanded)
        }
        itemNameView.text = TextFormatter.formatOrderedName(item.chapter.chapterOrder, item.chapter.name)
        arrowAnimator?.cancel()
        if (item.needAnim) {
            // The animated target and the static rotation below use opposite mappings. Expanded
            // with needAnim animates to 180, while expanded without needAnim is set to 0.
            val rotation = if (item.expanded) 180f else 0f
            arrowAnimator = arrowView.animateRotation(rotation)
            // Runs on every bind while needAnim is set, so rebinding repeats it.
            viewModel?.chooseChapter(item.chapter.id)
        } else {
            arrowView.rotation = if (!item.expanded) 180f else 0f
        }
        // Only the first row gets the header background. Every other row gets the white
        // background, which also resets recycled holders.
        itemView.setBackgroundResource(if (item.first) R.drawable.bg_home_video_chapter_header else R.color.white)
    }
}
