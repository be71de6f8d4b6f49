/*
 * Measures like a plain View, then caps a linked TextView's maximum width to this view's measured
 * width, so the text never grows wider than the space this view gets. setTargetView must run
 * before measuring.
 */
package com.yy.evnelor.module.youtube.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class YouTubeItemTagSpaceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    private var targetView: TextView? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The safe call does nothing without a target and writes only when the width changed.
        if (targetView == null || targetView!!.maxWidth != measuredWidth) {
            targetView?.maxWidth = measuredWidth
        }
    }

    fun setTargetView(view: TextView) {
        this.targetView = view
    }
}
