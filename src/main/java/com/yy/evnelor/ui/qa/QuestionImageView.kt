/*
 * An ImageView that shrinks its own height when the drawable is wider than the space it was
 * measured into. It scales the measured height by the ratio of measured width to drawable width.
 * The resize is posted so that it runs after the current measure pass. resizePending allows only
 * one resize per drawable until setImageDrawable resets it.
 */
package com.yy.evnelor.ui.qa

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

class QuestionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ImageView(
    context, attrs, defStyle
) {

    private var resizePending = false
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (drawable == null) {
            return
        }

        val imageWidth = drawable.intrinsicWidth
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        // With a 300x200 measure and a 600px-wide drawable, the posted block sets the height to
        // 200 × (300 / 600) = 100. The values are captured from this measure pass.
        if (imageWidth > measuredWidth && !resizePending) {
            resizePending = true

            post {
                val curLayoutParams = layoutParams
                curLayoutParams?.height = (measuredHeight * (
                        measuredWidth.toFloat() / imageWidth.toFloat()
                        )).toInt()
                setLayoutParams(curLayoutParams)
            }
        }
    }

    /**
     * Clears the flag so that a newly set drawable can trigger its own resize.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        resizePending = false
        super.setImageDrawable(drawable)
    }
}
