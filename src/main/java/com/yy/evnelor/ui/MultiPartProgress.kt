/*
 * ProgressBar that can paint evenly spaced divider marks across its bar to split it into partsNum
 * segments. Style attributes choose whether dividers are drawn, their width, color and the segment
 * count. onMeasure caches the width and sets the stroke to the full measured height, so each
 * divider is a short horizontal line as thick as the bar.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import app.util2.view.dpToPx
import com.yy.evnelor.R
import kotlin.jvm.JvmOverloads

class MultiPartProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var width = 0
    private var partsNum = 1
    private var paint = Paint()
    private var drawParts = false
    private var dividerWidth = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MultiPartProgress)
        drawParts = ta.getBoolean(R.styleable.MultiPartProgress_drawParts, false)
        dividerWidth = ta.getDimensionPixelSize(R.styleable.MultiPartProgress_partDividerWidth, 4)
        paint.color = ta.getColor(R.styleable.MultiPartProgress_partDividerColor, Color.WHITE)
        partsNum = ta.getInteger(R.styleable.MultiPartProgress_partsNum, 1)
        ta.recycle()
        paint.style = Paint.Style.STROKE
        // Overwritten in onMeasure with the measured height before any drawing.
        paint.strokeWidth = 8.dpToPx().toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (drawParts && width > 0 && partsNum > 0) {
            // Integer math: width 300, partsNum 3, dividerWidth 4 gives space 100 and dividers
            // from x 98 to 102 and from 198 to 202.
            val space = width / partsNum
            // Starts at 1, so n parts get n-1 dividers and partsNum 1 draws none.
            for (i in 1 until partsNum) {
                val x = (space * i - dividerWidth / 2).toFloat()
                canvas?.drawLine(x, height.toFloat() / 2, x + dividerWidth, height.toFloat() / 2, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = measuredWidth
        paint.strokeWidth = measuredHeight.toFloat()
    }

    /**
     * Redraws at once; zero or negative values are skipped by the guard in onDraw.
     */
    fun setPartsNum(partsNum: Int) {
        this.partsNum = partsNum
        invalidate()
    }

}
