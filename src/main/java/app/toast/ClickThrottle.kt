/*
 * Wraps a click listener and drops any click that arrives within intervalMillis of the last
 * forwarded click, timed from when the wrapped listener returns.
 */
package app.toast

import android.view.View

class ClickThrottle(private val listener: View.OnClickListener, private val intervalMillis: Int = 500) :
        View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime < intervalMillis) {
            return
        }
        listener.onClick(v)
        lastClickTime = System.currentTimeMillis()
    }
}
