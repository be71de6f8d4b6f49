/*
 * A FrameLayout that passes its window attach and detach events to one optional listener, each
 * after the framework's own handling has run.
 */
package com.yy.evnelor.home.homepage.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DetectAttachFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface AttachListener {
        fun onAttach()
        fun onDetach()
    }

    private var listener: AttachListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener?.onDetach()
    }

    /**
     * Only one listener is held, so a later call replaces the earlier one; no events are passed on
     * until one is set.
     */
    fun setOnAttachListener(listener: AttachListener) {
        this.listener = listener
    }
}
