/*
 * Lays out children in one row: the first sits at the left edge and each later child follows after
 * an equal gap, sized so that three children as wide as the first span the full width. Under an
 * AT_MOST height the row takes the tallest child's height. onLayout recomputes both fields on
 * every pass, so they carry nothing between layouts.
 */
package com.example.share.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import app.evnelor.text.util.log.Logger
import kotlin.math.max

class AutoSplitLayout : ViewGroup {
    /**
     * Gap placed before each child after the first; it is negative when three first-child widths
     * exceed the layout width, which makes the children overlap.
     */
    private var spacing = 0
    private var offsetX = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // Only an AT_MOST height is replaced by the tallest child's height; EXACTLY and
        // UNSPECIFIED go to the default measurement.
        if (MeasureSpec.AT_MOST == MeasureSpec.getMode(heightMeasureSpec)) {
            var heightSize = 0
            val childCount = childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                heightSize = max(heightSize, child.measuredHeight)
            }
            setMeasuredDimension(widthMeasureSpec, heightSize)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Spread three children across the width: the gap between them takes the leftover space
        if (childCount > 0) {
            val measuredWidth = measuredWidth
            val firstChild = getChildAt(0)
            // Example: width 900 and a first child of 200 give (900 - 600) / 2 = 150, so the
            // children sit at 0-200, 350-550 and 700-900; integer division drops any odd pixel.
            spacing = (measuredWidth - firstChild.measuredWidth * 3) / 2
        }
        offsetX = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) {
                child.layout(offsetX, 0, child.measuredWidth, child.measuredHeight)
                Logger.log(
                    "custom",
                    { "childview坐标 left=$offsetX top=$t right=${child.measuredWidth} bottom=${child.measuredHeight}" })
                offsetX += child.measuredWidth
            } else {
                child.layout(
                    offsetX + spacing,
                    0,
                    offsetX + spacing + child.measuredWidth,
                    child.measuredHeight
                )
                Logger.log(
                    "custom",
                    { "childview坐标 left=${offsetX + spacing} top=$t right=${offsetX + spacing + child.measuredWidth} bottom=${child.measuredHeight}" })
                offsetX += spacing + child.measuredWidth
            }
        }
    }
}
