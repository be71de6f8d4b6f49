/*
 * A TextView that, after each draw, moves its left compound drawable up so it lines up with the
 * first line of multi-line text instead of the text's vertical centre.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopDrawableTextView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyleAttrs: Int = 0
) : AppCompatTextView(context, attr, defStyleAttrs) {
    var rect: Rect = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (compoundDrawables.any()) {
            compoundDrawables[0]?.run {
                layout.getLineBounds(1, rect)
                // Shifts up by half the height of the extra lines: 3 lines of lineHeight 40 give
                // -60 + 20 = -40, and a single line gives 0.
                val top = -lineCount * lineHeight / 2 + lineHeight / 2
                setBounds(
                    0, top, intrinsicWidth, intrinsicHeight + top
                );
                // setCompoundDrawables keeps the bounds just set on the drawable, and passing null
                // also removes any top, right or bottom drawable.
                setCompoundDrawables(
                    this, null, null, null
                )
            }
        }
    }
}
