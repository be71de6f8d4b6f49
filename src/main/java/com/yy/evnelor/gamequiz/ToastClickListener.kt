/*
 * A click first shows an optional toast message, then forwards the click to an optional listener.
 */
package com.yy.evnelor.gamequiz

import android.view.View
import android.widget.TextView

import com.yy.evnelor.utils.ToastUtils

internal class ToastClickListener(
    private val textView: TextView,
    anchorView: TextView,
    private val message: String,
    private val listener: ((View) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty message skips the toast, but the listener is still called.
        if (message.isNotEmpty()) {
            ToastUtils.showToast(textView.context, message)
        }

        // The listener needs a non-null view.
        listener?.invoke(v!!)
    }
}
