/*
 * A ConstraintLayout that intercepts every touch event, so none of its children receive touches.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class BlockTouchEventConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Returning true claims each gesture from its down event onward, sending it to this layout's
     * own onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }


}
