/*
 * Wraps a ViewPager2 in a FrameLayout and records the pager's latest scroll state through a
 * page-change callback. When the view is attached again while the pager is still settling, it
 * jumps to the current item without animation, ending the scroll that was left in progress.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

open class FixStopScrollViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {


    open val mViewPager2: ViewPager2 by lazy { ViewPager2(context) }

    /**
     * This stays null until the first state change, so a view attached before any scrolling skips
     * the restore.
     */
    private var scrollState: Int? = null

    init {
        initViewPager()
    }


    protected open fun initViewPager() {
        addView(mViewPager2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                scrollState = state
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restoreCurrentItem()
    }

    /**
     * 重新附加到窗口时若仍处于 SETTLING 状态, 直接定位到当前页以停止滑动
     */
    private fun restoreCurrentItem() {
        // The item is the one the pager already reports as current, and smooth scrolling is off,
        // so the settle ends where it is instead of animating on.
        if (scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
            val currentItem = mViewPager2.currentItem
            mViewPager2.setCurrentItem(currentItem, false)
        }
    }
}
