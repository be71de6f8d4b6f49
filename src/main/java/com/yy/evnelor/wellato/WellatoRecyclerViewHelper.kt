/*
 * Reports RecyclerView items that show enough of themselves once scrolling stops. When the scroll
 * state becomes idle and the layout manager is a LinearLayoutManager, each visible position is
 * measured along the scroll axis. Its view holder goes to the callback only if more than the
 * threshold fraction of the item is on screen.
 */
package com.yy.evnelor.wellato

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class WellatoRecyclerViewHelper(private val mOnItemVisible: OnItemVisible, private val threshold: Float = 0.5F) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                checkVisibleItems(it, recyclerView)
            }
        }
    }

    // Visible part of the item, clipped at the parent's start or end edge
    fun isVisibleEnough(size: Int, parentSize: Int, start: Int, end: Int): Boolean {
        val minSize = size * threshold
        // Example with height 200, parent 1000 and threshold 0.5: top -50 and bottom 150 give 150
        // visible, which is more than 100, so the item is reported; top 900 and bottom 1100 give
        // exactly 100, which is not reported because the check is strict.
        val visibleSize = if (start < 0) end else if (end > parentSize) parentSize - start else end - start
        return visibleSize > minSize
    }

    fun checkVisibleItems(lm: LinearLayoutManager, recyclerView: RecyclerView) {
        // No record of earlier reports is kept, so an item that stays on screen is reported again
        // on every idle state.
        for (i in lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()) {
            lm.findViewByPosition(i)?.let { view ->
                if (lm.orientation == LinearLayoutManager.HORIZONTAL) {
                    if (isVisibleEnough(view.width, recyclerView.width, view.left, view.right)) {
                        mOnItemVisible.onItemVisible(recyclerView.findContainingViewHolder(view))
                    }
                } else {
                    if (isVisibleEnough(view.height, recyclerView.height, view.top, view.bottom)) {
                        mOnItemVisible.onItemVisible(recyclerView.findContainingViewHolder(view))
                    }
                }
            }
        }
    }

    interface OnItemVisible {

        fun onItemVisible(holder: RecyclerView.ViewHolder?)
    }
}
