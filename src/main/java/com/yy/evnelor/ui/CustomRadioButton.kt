/*
 * A radio button that repositions its left compound drawable on each draw, so that with CENTER
 * gravity the icon and label sit together in the middle.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

class CustomRadioButton : AppCompatRadioButton {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
    }

    /**
     * A left compound drawable must be set, because drawables[0] is read without a null check and
     * its size is used directly.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawables = compoundDrawables
        val drawable = drawables[0]
        val left: Int
        //居中
        if (gravity == Gravity.CENTER) {
            //总宽度-图片宽度-字的宽度
            val remainWidth =
                (width - drawable.intrinsicWidth - paint.measureText(text.toString())).toInt()
            //获得每边平分后剩余的宽度
            left = remainWidth / 2
        } else {
            left = 0
        }
        drawable.setBounds(
            left,
            0,
            left + drawable.intrinsicWidth,
            0 + drawable.intrinsicHeight
        )
        // The top, right and bottom drawables are passed back unchanged; only the left one gets
        // the new bounds.
        setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3])
    }

    companion object {
        private val TAG: String = CustomRadioButton::class.java.simpleName
    }
}
