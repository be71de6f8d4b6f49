/*
 * Draws a vertical bar in dividerColor that is dividerWidth pixels wide and inset by
 * topBottomSpace at the top and bottom. The view measures itself exactly dividerWidth wide and
 * takes its height from the parent's spec.
 */
package com.yy.math.input.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class KeyboardDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint()
    private val rect: Rect = Rect()

    //分割线宽度
    var dividerWidth = 0

    //距离上下边距
    var topBottomSpace = 0

    //分割线颜色
    var dividerColor = Color.WHITE

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.setColor(dividerColor)
        rect.left = 0
        rect.top = topBottomSpace
        rect.right = rect.left + dividerWidth
        // With height 100 and topBottomSpace 10, the bar runs from y 10 to y 90.
        rect.bottom = rect.top + (height - topBottomSpace * 2)
        canvas?.drawRect(rect, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(dividerWidth, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

}
