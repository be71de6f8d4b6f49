/*
 * Supplies the LaTeX renderer with TextViews styled by a size and color fixed at construction.
 */
package app.main.feature.latex.view

import android.content.Context
import android.widget.TextView
import com.yy.evnelor.latex.LaTeXtParserInitializer
import com.yy.evnelor.latex.view.RichTextViewFactory

/**
 * txtColor keeps the interface default; textColor is only applied to the created views.
 */
class LatexTextViewFactory(private val txtSize: Int, private val textColor: Int) : RichTextViewFactory {

    override fun getTxtSize() = txtSize

    override fun createTextView(context: Context): TextView {
        return TextView(context).apply {
            setTextColor(textColor)
            setTextSize(txtSize.toFloat())
            // Adds 10 dp of extra line spacing, converted to pixels, on top of a line-height
            // multiplier of 1.
            setLineSpacing(LaTeXtParserInitializer.imageHandler.dp2px(10f).toFloat(), 1f)
        }
    }

}
