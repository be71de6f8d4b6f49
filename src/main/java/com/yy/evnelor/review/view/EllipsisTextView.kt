/*
 * A text view that checks after each layout pass whether its last line was ellipsized and passes
 * the result to an optional listener.
 */
package com.yy.evnelor.review.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class EllipsisTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    interface EllipsisListener {
        fun ellipsisStateChanged(ellipsized: Boolean)
    }

    var ellipsized = false
        private set
    private var ellipsisListener: EllipsisListener? = null

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)

        // The flag is reset first, so a missing layout or one with no lines reports false.
        ellipsized = false

        layout?.also {

            val totalLineCount = it.lineCount

            if (totalLineCount > 0) {

                ellipsized =
                    it.getEllipsisCount(totalLineCount - 1) > 0
            }
        }

        // This runs on every layout, even when the state is unchanged, so listeners can receive
        // repeated values.
        ellipsisListener?.ellipsisStateChanged(ellipsized)
    }

    fun setEllipsesListener(ellipsisListener: EllipsisListener?) {
        this.ellipsisListener = ellipsisListener
    }
}
