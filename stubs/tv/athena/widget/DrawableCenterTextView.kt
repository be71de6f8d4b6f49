// Stand-in for the athena SDK's DrawableCenterTextView: a TextView whose left drawable and text are centred together.
package tv.athena.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val textWidth = paint.measureText(text?.toString() ?: "")
            val contentWidth = textWidth + compoundDrawablePadding + left.intrinsicWidth
            val free = width - paddingLeft - paddingRight - contentWidth
            if (free > 0) {
                canvas.save()
                canvas.translate(free / 2, 0f)
                super.onDraw(canvas)
                canvas.restore()
                return
            }
        }
        super.onDraw(canvas)
    }
}
