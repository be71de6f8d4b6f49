package com.yy.math.input

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class MathKeyboardWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(
    // On API 21-22 the view is built on a separate configuration context
    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP..Build.VERSION_CODES.LOLLIPOP_MR1) context.createConfigurationContext(Configuration()) else context,
    attrs,
    defStyleAttr
) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every touch event is consumed, whatever the base class returns.
        super.onTouchEvent(event)
        // Keep parents from intercepting the gesture while the bridge asks for it
        if (jsBridge?.canScroll == true) {
            requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    /**
     * While this is null, parents may still intercept the gesture.
     */
    private var jsBridge: InputBridge? = null

    fun setJSBridge(inputJSBridge: InputBridge) {
        this.jsBridge = inputJSBridge
    }
}
