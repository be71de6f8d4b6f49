/*
 * A LinearLayout that remembers where each touch began and reports long presses to a registered
 * listener at those raw screen coordinates, optionally shrinking while pressed. onTouchEvent
 * stores a copy of every ACTION_DOWN before the base class handles it, so the long-click listener
 * set in init can read the press position when it fires.
 */
package com.yy.evnelor.mistakes.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

class ClickTouchPointLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        setOnLongClickListener { view ->
            // long click, reported at the position of the last down event
            lastDownEvent?.let {
                longTouchListener?.onLongTouch(view, it.rawX, it.rawY)
            }
            // keeps parent views, such as a scrolling list, from intercepting the rest of this
            // gesture after the long press
            requestDisallowInterceptTouchEvent(true)
            // returning true marks the long click handled, so no ordinary click follows on release
            true
        }
    }

    private var scaleOnPress = true

    fun enableScaleOnPress(enable: Boolean) {
        scaleOnPress = enable
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)

        if (scaleOnPress) {
            // shrink slightly while pressed
            if (pressed) {
                // with the default centre pivot, a 100px wide row draws about 96px wide while held
                scaleX = 0.96f
                scaleY = 0.96f
            } else {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
    }

    private var lastDownEvent: MotionEvent? = null

    private var longTouchListener: OnLongTouchListener? = null

    fun setOnLongTouchListener(listener: OnLongTouchListener) {
        longTouchListener = listener
    }

    interface OnLongTouchListener {
        fun onLongTouch(view: View, x: Float, y: Float)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // copied with obtain because the framework may reuse the passed event; the raw
            // coordinates are read later in the long-click listener
            lastDownEvent = MotionEvent.obtain(event)
        }

        return super.onTouchEvent(event)
    }
}
