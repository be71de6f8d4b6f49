/*
 * Custom view that draws a full-width horizontal bar of fixed 4dp height, centred vertically, in a
 * colour that defaults to light grey.
 */
package com.yy.evnelor.home.homepage.guide.sign

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util2.view.dpToPx

class SignRewardSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private var drawColor = 0xFFF4F4F4.toInt()
    private val paint = Paint()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            paint.color = drawColor
            // The bar is centred with integer division, so an odd height rounds the top down.
            val top = (height / 2 - dividerHeight / 2).toFloat()
            drawRect(0f, top, width.toFloat(), top + dividerHeight, paint)
        }
    }

    fun setDrawColor(color: Int) {
        // No invalidate is called, so a new colour shows only on the next redraw.
        drawColor = color
    }

    companion object {
        private val dividerHeight = dpToPx(4)
    }

}
