/*
 * A linear layout manager whose smooth scrolls snap the target item to the start edge and shift it
 * further by the anchor view's height. Each smoothScrollToPosition call builds a new inner
 * scroller. That scroller takes its scroll vector from the outer manager and adds the anchor
 * offset to the distance computed by LinearSmoothScroller.
 */
package com.yy.evnelor.review.view

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager

open class ReviewLinearLayoutManager(context: Context?, private val anchorView: View?) : RecyclerViewNoBugLinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = ReviewSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position //设置要显示的item的位置
        startSmoothScroll(smoothScroller) //开始滑动

    }

    inner class ReviewSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ReviewLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }

        override fun calculateDyToMakeVisible(child: View?, snapPreference: Int): Int {

            // With no anchor view the offset is 0 and the scroll behaves like a plain start snap.
            // A 120px anchor adds 120 to the returned dy.
            val offset = anchorView?.height ?: 0

            return super.calculateDyToMakeVisible(child, snapPreference) + offset
        }
    }

}
