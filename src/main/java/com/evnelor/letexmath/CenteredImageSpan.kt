/*
 * Centres an inline bitmap on the text's vertical midline. getSize widens the line's font metrics
 * so the image fits, and draw places the image in the middle of the line box it is given.
 */
package com.evnelor.letexmath

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

/**
 * An image span centred on the text line instead of sitting on its baseline.
 */
class CenteredImageSpan(context: Context, bitmap: Bitmap) : ImageSpan(context, bitmap) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val font = paint.fontMetricsInt
            val center = (font.descent + font.ascent) / 2
            // Example: ascent -20 and descent 6 give a centre of -7. A 40 px image then needs to
            // reach -27, so ascent grows to -27 and descent to 13. Computing the lower part as
            // height minus height/2 keeps odd heights whole.
            fm.ascent = minOf(font.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(font.descent, center + bounds.height() - bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The reported width is the drawable's right edge.
        return bounds.right
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        canvas.save()
        val transY = top + (bottom - top - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
