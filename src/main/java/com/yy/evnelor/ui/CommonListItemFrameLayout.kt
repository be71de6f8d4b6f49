/*
 * A FrameLayout that shrinks to 96% of its size while pressed and returns to full size when
 * released, giving list items press feedback.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CommonListItemFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Super runs first so children still get the pressed state, and the scale then pivots on the
     * view's centre by default.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        if (pressed){
            scaleX = 0.96f
            scaleY = 0.96f
        }else{
            scaleX = 1f
            scaleY = 1f
        }
    }

}
