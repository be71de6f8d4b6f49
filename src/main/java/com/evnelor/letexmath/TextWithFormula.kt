package com.evnelor.letexmath

import android.text.SpannableStringBuilder

/**
 * A run of text in which each formula keeps its source range. Rendering puts an image span over
 * each range.
 */
class TextWithFormula(text: CharSequence, val formulas: List<Formula>) : SpannableStringBuilder(text) {

    /** content is the LaTeX inside the delimiters; start and end cover the delimiters too. */
    class Formula(val content: String, val start: Int, val end: Int)
}
