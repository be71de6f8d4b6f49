/*
 * A NestedScrollView that tells an optional listener whenever nested scrolling stops. Lifting a
 * finger calls stopNestedScroll directly, and the stopNestedScroll override sends state 0. The
 * listener therefore hears of a stop from the touch path and from any other caller of
 * stopNestedScroll.
 */
package com.yy.evnelor.review.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ReviewNestedScrollingView : NestedScrollView {

    private var scrollStateListener: NestedScrollViewScrollStateListener? = null

    interface NestedScrollViewScrollStateListener {

        fun onNestedScrollViewStateChanged(state: Int)
    }

    constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyle: Int
    )
            : super(context!!, attrs, defStyle)

    /**
     * The non-null assertion throws if a null context is passed, which is also true of the
     * three-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    private fun dispatchScrollState(state: Int) {
        scrollStateListener?.onNestedScrollViewStateChanged(state)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // A null event maps to -1, so no branch matches and the event goes straight to the parent.
        when (ev?.action ?: -1) {
            MotionEvent.ACTION_UP -> {
                stopNestedScroll()
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun stopNestedScroll() {
        super.stopNestedScroll()
        // 0: scrolling has stopped
        dispatchScrollState(0)
    }

    fun setScrollListener(listener: NestedScrollViewScrollStateListener?) {
        scrollStateListener = listener
    }
}
