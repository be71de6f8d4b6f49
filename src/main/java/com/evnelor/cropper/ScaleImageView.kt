/*
 * Gives an image view press feedback: on touch down it animates to 90% scale over 100 ms, and back
 * to full size on release or cancel. The event then goes on to the base view, which still handles
 * clicks.
 */
package com.evnelor.cropper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image button that shrinks a little while pressed and springs back on release.
 */
class ScaleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disabled views skip the animation but still pass the event on.
        if (isEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(DURATION).start()
                // Cancel also restores the size, so a gesture taken over by a scrolling parent
                // does not leave the view shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val PRESSED_SCALE = 0.9f
        private const val DURATION = 100L
    }
}
