package tv.athena.widget.richtext

import android.content.Context
import android.text.Spannable

/**
 * Turns matching parts of a text into spans in place.
 */
interface RichTextFilter {
    /**
     * @param maxSize largest size in pixels a span's image may take
     */
    fun parseSpannable(context: Context, spannable: Spannable, maxSize: Int)
}
