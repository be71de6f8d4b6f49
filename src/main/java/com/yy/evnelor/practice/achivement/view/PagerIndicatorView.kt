/*
 * Draws a horizontal row of equally sized indicator shapes centred in the view. The slot at the
 * selected index is painted with one drawable and every other slot with another. Callers set the
 * drawables, count, size and spacing first. Only setSelectIndex triggers a redraw, so the other
 * setters show up on the next draw started elsewhere. A drawable that was never set is skipped,
 * which leaves its slot blank.
 */
package com.yy.evnelor.practice.achivement.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.view.View

internal class PagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var selectedDrawable: ShapeDrawable? = null
    private var normalDrawable: ShapeDrawable? = null

    private var indicatorWidth = 10
    private var indicatorHeight = 10
    private var indicatorCount = 3
    private var spacing = 5
    private var selectIndex = 0

    private val paint = Paint()

    fun setDrawables(selected: ShapeDrawable, normal: ShapeDrawable) {
        this.selectedDrawable = selected
        this.normalDrawable = normal
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        canvas.drawColor(Color.TRANSPARENT)

        // Centres the row. With the defaults (width 10, count 3, spacing 5) the row is 40 px wide,
        // so in a 100 px view the first slot starts at 50 - 20 = 30.
        var left = width / 2 - (indicatorWidth * indicatorCount + (indicatorCount - 1) * spacing) / 2

        for (i in 0 until indicatorCount) {
            // Save and restore keep each translate from adding onto the last one, so only left
            // carries the running x offset.
            canvas.save()
            canvas.translate(left.toFloat(), 0f)
            if (i == selectIndex) {
                selectedDrawable?.setBounds(0, 0, indicatorWidth, indicatorHeight)
                selectedDrawable?.draw(canvas)
            } else {
                normalDrawable?.setBounds(0, 0, indicatorWidth, indicatorHeight)
                normalDrawable?.draw(canvas)
            }
            left += indicatorWidth + spacing
            canvas.restore()
        }
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        invalidate()
    }

    fun setSpacing(spacing: Int) {
        this.spacing = spacing
    }

    fun setIndicatorSize(width: Int, height: Int) {
        indicatorWidth = width
        indicatorHeight = height
    }
}
