/*
 * Builds underlined, clickable runs of text. appendClickableText wraps the given string in an
 * UnderlineClickSpan that covers its whole length and appends it to the caller's builder. The span
 * forwards clicks to the supplied listener and paints the text in the given color.
 */
package com.evnelor.login.util

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.evnelor.text.RuntimeContext
import com.yy.login.R

class TextViewBottomLineUtil {
    interface OnClickSpanLinkListener {
        fun onClick(widget: View)
    }

    fun appendClickableText(styleSpan: SpannableStringBuilder, activity: Activity?, appendText: String, onClickListener: OnClickSpanLinkListener, color: Int) {
        val text = SpannableString(appendText)
        text.setSpan(UnderlineClickSpan(color, onClickListener), 0,  appendText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        styleSpan.append(text)
    }

    class UnderlineClickSpan(private val color: Int, private val listener: OnClickSpanLinkListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            // A color of 0 means none was given, so the shared gray resource is used instead.
            if (color == 0)
                ds.color = ContextCompat.getColor(RuntimeContext.appContext, R.color.color_999999)
            else
                ds.color = color
            ds.isUnderlineText = true
        }
    }
}
