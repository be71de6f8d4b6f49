/*
 * A ViewPager that also declares NestedScrollingChild and fails soft when intercepting touches: it
 * logs any throwable from the base check and leaves the event to the children.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.viewpager.widget.ViewPager
import app.evnelor.text.util.log.Logger

class NestedScrollingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs), NestedScrollingChild {
    val TAG = "NestedScrollingViewPager"

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e: Throwable) {
            Logger.error(TAG, e) { "PhotoViewPager something error" }
        }
        // Reached only after a caught throwable, and false passes the touch on.
        return false
    }
}
