/*
 * Swaps in the given typeface for both measuring and drawing. It fakes bold or italic when the old
 * paint style had that style but the new typeface lacks it.
 */
package app.text.style

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 字体替换
 */
class StyleOverrideSpan(val typeface: Typeface) : MetricAffectingSpan() {

    fun applyTypeface(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: 0
        val overrideStyle = typeface.style
        // For example, an old BOLD_ITALIC style under a new ITALIC typeface leaves BOLD, so only
        // fake bold is turned on.
        val missingStyle = oldStyle and overrideStyle.inv()
        if (missingStyle.and(Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }
        if (missingStyle.and(Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }
}
