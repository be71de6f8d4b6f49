/*
 * A RelativeLayout that, when StatusBarManager reports support, drops the left, top and right
 * system window insets and keeps only the bottom one. It does this on both the legacy
 * fitSystemWindows path and onApplyWindowInsets.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout
import com.yy.evnelor.widget.statusbar.StatusBarManager

class FitSystemRelativeLayout : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 沉浸式时清除左、上、右的系统窗口内边距, 只保留底部.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        // The Rect is changed in place before super sees it, so the base class pads only the
        // bottom.
        return if (StatusBarManager.isSupported()) {
            insets.left = 0
            insets.top = 0
            insets.right = 0
            super.fitSystemWindows(insets)
        } else {
            super.fitSystemWindows(insets)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var result = insets
        // When support is not reported, the insets are returned as given and super is never
        // called, so this view applies no inset padding on that path.
        if (StatusBarManager.isSupported()) {
            result = super.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(
                    0, 0, 0,
                    insets.systemWindowInsetBottom
                )
            )
        }
        return result
    }

}
