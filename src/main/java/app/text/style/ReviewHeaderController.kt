/*
 * Sets the anchor view's visibility and pushes a boolean to the header view model as a review list
 * scrolls, based on which holder is at the top and that item's top offset. The list, the nullable
 * anchor and the view model are fixed at construction. updateHeaderVisibility acts only when
 * findItemIndex finds an item whose class is exactly VideoRenderItem.
 */
package app.text.style

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.practice.render.VideoRenderItem
import app.practice.render.VideoViewHolder
import review.item.AnswerHeaderItem
import review.item.AnswerHeaderHolder as AnswerHeaderViewHolder
import review.item.AnswerHolder as SolutionViewHolder
import com.yy.evnelor.review.viewmodel.ReviewAnswerHeaderViewModel
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ReviewHeaderController(
    private val mRenderItemList: List<CommonRenderItem>,
    private val anchorView: View?,
    private val headerViewModel: ReviewAnswerHeaderViewModel
) {
    /**
     * Searches its parameter, not the constructor list, and returns the first element that is an
     * AnswerHeaderItem or a subclass of it; it returns null for an empty list or no match.
     */
    fun findHeaderItem(mRenderItemList: List<CommonRenderItem>) : AnswerHeaderItem? {
        mRenderItemList.forEach {
            if (it is AnswerHeaderItem) {
                return it
            }
        }
        return null
    }

    fun updateHeaderVisibility(
            vh: RecyclerView.ViewHolder,
            isFirstVisibleItem: Boolean,
            firstVisibleItemTop: Int
    ) {
        // 如果有视频item
        if (findItemIndex(VideoRenderItem::class.java) != null) {
            when (vh) {
                is AnswerHeaderViewHolder -> {
                    if (!isFirstVisibleItem) {
                        headerViewModel.setResult(false)
                    }
                    if (findItemIndex(VideoRenderItem::class.java) == null) {
                        headerViewModel.setResult(true)
                    }
                    anchorView?.visibility = View.INVISIBLE
                }
                is SolutionViewHolder -> {
                    if (anchorView != null && anchorView.visibility != View.VISIBLE) {
                        anchorView.visibility = View.VISIBLE
                    }
                    // A null anchor counts as height 0. With an anchor 120 px tall, a top of 120
                    // sends true and a top of 119 sends false.
                    if (firstVisibleItemTop >= (anchorView?.height ?: 0)) {
                        headerViewModel.setResult(true)
                    } else {
                        headerViewModel.setResult(false)
                    }
                }
                is VideoViewHolder -> {
                    if (anchorView != null && anchorView.visibility != View.VISIBLE) {
                        anchorView.visibility = View.VISIBLE
                    }
                    // This is a strict comparison, the opposite of the solution branch. With a
                    // height of 120, a top of 121 sends false and a top of 120 sends true, so both
                    // branches send true at equality.
                    if (firstVisibleItemTop > (anchorView?.height ?: 0)) {
                        headerViewModel.setResult(false)
                    } else {
                        headerViewModel.setResult(true)
                    }
                }
                else -> {
                    anchorView?.visibility = View.INVISIBLE
                    if (findItemIndex(VideoRenderItem::class.java) == null) {
                        headerViewModel.setResult(true)
                    }
                }
            }
        }
    }

    /**
     * Matches only the exact runtime class, so subclasses of cls are not found. With last = true
     * it scans from the end and returns the final match; null means no match or an empty list.
     */
    fun findItemIndex(cls: Class<out CommonRenderItem>, last: Boolean = false): Int? {
        if (last) {
            for (index in mRenderItemList.size -1 downTo 0) {
                val item = mRenderItemList.get(index)
                if (item.javaClass == cls) {
                    return index
                }
            }
        } else {
            mRenderItemList.forEachIndexed { index, item ->
                if (item.javaClass == cls) {
                    return index
                }
            }
        }

        return null
    }
}
