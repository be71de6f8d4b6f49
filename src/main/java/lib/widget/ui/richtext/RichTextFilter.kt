/*
 * Replaces each occurrence of every emotion text from EmotionPaginator.emotions() with an
 * ImageSpan whose drawable is bounded to maxSize by maxSize pixels. It scans a String copy of the
 * text and hands each match range to insertSpan.
 */
package lib.widget.ui.richtext

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import app.emotion.pager.EmotionPaginator
import app.richtext.RichTextSpanFilter

/**
 * Shows each emotion text of the set (EmotionPaginator) in a text as its icon, [maxSize] pixels square.
 */
class RichTextFilter : RichTextSpanFilter() {

    override fun parseSpannable(context: Context, spannable: Spannable, maxSize: Int) {
        val text = spannable.toString()
        for (emotion in EmotionPaginator.emotions()) {
            var start = text.indexOf(emotion.text)
            while (start >= 0) {
                val drawable = context.resources.getDrawable(emotion.iconRes)
                drawable.setBounds(0, 0, maxSize, maxSize)
                insertSpan(ImageSpan(drawable, emotion.text), spannable, start, start + emotion.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Resumes after the end of the match, so matches of one emotion never overlap;
                // with a text of length 3 found at 4, the next search starts at 7.
                start = text.indexOf(emotion.text, start + emotion.text.length)
            }
        }
    }
}
