/*
 * Renders each LaTeX range of a TextWithFormula to a bitmap and attaches it over that range as a
 * CenteredImageSpan. The input itself is modified and then exposed as result, with height taken
 * from the widest bitmap seen. A formula that throws an Exception keeps its raw text with no span.
 * An OutOfMemoryError is not an Exception, so it passes up to the caller.
 */
package com.yy.evnelor.latex

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import com.evnelor.letexmath.CenteredImageSpan
import com.evnelor.letexmath.TextWithFormula
import org.scilab.forge.jlatexmath.core.AjLatexMath
import org.scilab.forge.jlatexmath.core.Insets
import org.scilab.forge.jlatexmath.core.TeXConstants
import org.scilab.forge.jlatexmath.core.TeXFormula

class FormulaSpannableStringBuilder(private val context: Context) {
    var wide: Boolean = false
    var fontSize: Int = 15

    /**
     * Widest bitmap width seen so far; it is never reset, so it carries over between render calls.
     */
    private var maxWidth = 0

    var height: Int = 0
        private set

    var result: SpannableStringBuilder? = null
        private set

    fun render(parseFormula: TextWithFormula) {
        val formulas = parseFormula.formulas
        LaTeXtParserInitializer.imageHandler.KLog("FormulaSpannableStringBuilder") { "start parseFormula=$parseFormula formulas=${formulas.size}"  }
        for (latex in formulas) {
            val formula = TeXFormula.getPartialTeXFormula(latex.content)
            try {
                val bitmap = renderFormula(formula, fontSize)
                val formMax = bitmap.width
                maxWidth = Math.max(formMax, maxWidth)
                // Only the width is squeezed and the height is kept, e.g. with MAX_WIDTH 600 an
                // 900×80 bitmap becomes 600×80. Wide mode never scales.
                val displayBitmap = if ((formMax > AjLatexMath.MAX_WIDTH) && !wide) {
                    Bitmap.createScaledBitmap(bitmap, AjLatexMath.MAX_WIDTH, bitmap.height, false)
                } else {
                    bitmap
                }
                val span = CenteredImageSpan(context, displayBitmap)
                parseFormula.setSpan(span, latex.start, latex.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                LaTeXtParserInitializer.imageHandler.KLog("FormulaSpannableStringBuilder") { "parseFormula error formula=${latex.content} = $parseFormula " }
                e.printStackTrace()
            }
        }

        updateHeight()
        result = parseFormula
    }

    fun updateHeight() {
        // Derived from width, not bitmap height: a widest bitmap of 300 px gives 320.
        this.height = 20 + maxWidth
    }

    fun renderFormula(formula: TeXFormula, size: Int): Bitmap {
        // Wrap width is 90% of MAX_WIDTH, or 135% in wide mode, e.g. 1000 gives 900 or 1350.
        var maxWidth = AjLatexMath.MAX_WIDTH * 0.9f
        if (wide) maxWidth *= 1.5f
        val iconBuilder = formula
            .TeXIconBuilder()
            .setStyle(TeXConstants.STYLE_DISPLAY)
            .setSize(size.toFloat())
            .setWidth(TeXConstants.UNIT_PIXEL, maxWidth, 0)
            .setIsMaxWidth(true)
            .setInterLineSpacing(
                TeXConstants.UNIT_PIXEL,
                AjLatexMath.getLeading(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        size.toFloat(),
                        AjLatexMath.getContext().resources.displayMetrics
                    )
                )
            );

        val icon = iconBuilder.build()
        // Adds a 5 px margin on each side, and this is included in iconWidth and iconHeight.
        icon.setInsets(Insets(5, 5, 5, 5))

        val w = icon.iconWidth
        val h = icon.iconHeight

        LaTeXtParserInitializer.imageHandler.KLog("LaTeX") { "width: " + w + " height: " + h }

        // ARGB_4444 uses 2 bytes per pixel, half of ARGB_8888.
        val image = Bitmap.createBitmap(
            w, h, Bitmap.Config.ARGB_4444
        )
        val canvas = Canvas(image)
        canvas.drawColor(Color.TRANSPARENT)
        icon.paintIcon(canvas, 0, 0)

        return image;
    }
}
