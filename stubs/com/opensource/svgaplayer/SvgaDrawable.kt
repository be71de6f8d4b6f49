// Stand-in for the SVGA player's drawable (com.opensource.svgaplayer): holds the movie and its current frame; it draws nothing.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Unlike the SVGA player's drawable, draw renders nothing; frame and cleared changes only
 * invalidate.
 */
class SvgaDrawable(val videoItem: SVGAVideoEntity) : Drawable() {

    var currentFrame = 0
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    var cleared = true
        set(value) {
            if (field == value) return
            field = value
            invalidateSelf()
        }

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt()

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
