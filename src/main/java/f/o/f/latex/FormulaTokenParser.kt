package f.o.f.latex

import com.evnelor.letexmath.Tokenizer

/**
 * Cuts text into the parts AsyncRichTextView shows: TextWithFormula runs and Tokenizer.IMAGE.
 */
class FormulaTokenParser {
    fun parse(text: String): List<Any> = Tokenizer.tokenize(text)
}
