/*
 * Used with Html.fromHtml, it applies one fixed absolute text size to the text enclosed by size
 * tags.
 */
package app.home.render

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import org.xml.sax.XMLReader

// applies an absolute text size to the text inside <size> tags
class SizeTagHandler(private val textSize: Int) : Html.TagHandler {

    /**
     * These hold positions in the output text from the opening-tag call until the matching
     * closing-tag call.
     */
    private var spanStart = 0
    private var spanEnd = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader?) {

        // The tag name is lowercased first, so SIZE and Size also match. Other tags pass through
        // with no span.
        if (tag.toLowerCase() == "size") {
            if (opening) {
                spanStart = output.length
            } else {
                spanEnd = output.length
                // The span covers the text appended between the two tag events. AbsoluteSizeSpan
                // with an int size reads it as pixels.
                output.setSpan(AbsoluteSizeSpan(textSize), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
