package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.yy.evnelor.R

//标准的虚线
class DividerImaginaryLine @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(ctx, attrs, defStyle) {
    /**
     * The length in pixels of the dash
     */
    private var dashLength = 5


    /**
     * The length in pixels of the gap between the dashes
     */
    private var gapLength = 5

    /**
     * The stroke width of the line
     */
    private var strokeWidth = 3

    /**
     * The color of the vertical line
     */
    private var color: Int = Color.BLACK

    /**
     * The paint object used for drawing on the canvas
     */
    private val paint = Paint()

    /**
     * Paint setup happens only inside initAttributes, so it runs only when attrs is supplied.
     */
    init {
        if (attrs != null) {
            initAttributes(attrs)
        }
    }

    /**
     * Fetch the values from the attributes
     * @param attrs the XML attribute set
     */
    private fun initAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.DividerImaginaryLine, 0, 0)

        try {
            // Each read falls back to the field's current default.
            dashLength = a.getDimensionPixelSize(R.styleable.DividerImaginaryLine_dashLength, dashLength)
            gapLength = a.getDimensionPixelSize(R.styleable.DividerImaginaryLine_dashGap, gapLength)
            strokeWidth = a.getDimensionPixelSize(R.styleable.DividerImaginaryLine_dashThickness, strokeWidth)
            color = a.getColor(R.styleable.DividerImaginaryLine_dashColor, color)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle()
        }

        paint.isAntiAlias = true
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        // Dash pattern is dashLength drawn, then gapLength skipped, repeating; phase 0 starts with
        // a dash at the top.
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), gapLength.toFloat()), 0f)
    }


    /**
     * The line runs vertically through the horizontal center, so the view's height sets its
     * length.
     */
    override fun onDraw(canvas: Canvas) {
        //Start at the middle
        val startX = width * 0.5f

        //Draw line down the view
        canvas.drawLine(startX, 0f, startX, height.toFloat(), paint)
    }
}
