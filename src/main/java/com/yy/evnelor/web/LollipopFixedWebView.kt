/*
 * A WebView whose every constructor builds on a context carrying an empty Configuration. On each
 * scroll change it toggles an attached SwipeRefreshLayout's enabled state by scrollY, remembering
 * whether it did the disabling itself.
 */
package com.yy.evnelor.web

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class LollipopFixedWebView : WebView {

    companion object {
        /**
         * Every constructor routes its context through here, so the view never receives the
         * caller's context directly.
         */
        fun wrapContext(context: Context): Context {
            val configuration = Configuration()
            return context.createConfigurationContext(configuration)
        }
    }

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Set only when this class disabled the layout, so a layout disabled elsewhere is not
     * re-enabled at scrollY 0.
     */
    private var disabledByScroll = false

    constructor(context: Context) : super(
        wrapContext(
            context
        )
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        wrapContext(
            context
        ), attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        wrapContext(context),
        attrs,
        defStyleAttr
    )

    fun attachSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout
        disabledByScroll = false
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        swipeRefreshLayout?.apply {
            if (scrollY == 0) {
                if (disabledByScroll) {
                    isEnabled = true
                    disabledByScroll = false
                }
            } else if (isEnabled) {
                isEnabled = false
                disabledByScroll = true
            }
        }
    }

}
