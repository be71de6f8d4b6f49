/*
 * Turns question text into an ordered list of parts. Each img tag with a src becomes an IMAGE, and
 * the text between tags becomes a TextWithFormula whose formula ranges are found by regex. Blank
 * runs between tags add no part.
 */
package com.evnelor.letexmath

/**
 * Splits question text into TextWithFormula runs and IMAGE parts. Formulas are written as
 * $$...$$, $...$, \(...\) or \[...\]; images as <img src="..." width="..." height="...">.
 */
object Tokenizer {

    /** A size of -1 means the tag gave none. */
    class IMAGE(val url: String, val width: Int, val height: Int, val isCenter: Boolean)

    private val imageTag = Regex("<img\\b[^>]*>", RegexOption.IGNORE_CASE)
    /**
     * Alternatives are tried in order at each position, so $$x$$ gives content x rather than a
     * single-dollar formula holding $x.
     */
    private val formula = Regex(
        "\\$\\$(.+?)\\$\\$|\\\\\\((.+?)\\\\\\)|\\\\\\[(.+?)\\\\]|\\$(.+?)\\$",
        RegexOption.DOT_MATCHES_ALL
    )

    fun tokenize(text: String): List<Any> {
        val parts = mutableListOf<Any>()
        var from = 0
        for (tag in imageTag.findAll(text)) {
            val url = attribute(tag.value, "src")
            // A tag without src is not split out; since from is not advanced, its text stays in
            // the next text run.
            if (url.isNullOrEmpty()) continue
            addText(parts, text.substring(from, tag.range.first))
            val lineStart = text.lastIndexOf('\n', tag.range.first - 1) + 1
            val lineEnd = text.indexOf('\n', tag.range.last + 1).let { if (it < 0) text.length else it }
            // The image counts as alone when only whitespace shares its line; a tag on the first
            // line makes lastIndexOf return -1, so lineStart becomes 0.
            val alone = text.substring(lineStart, tag.range.first).isBlank() &&
                text.substring(tag.range.last + 1, lineEnd).isBlank()
            // An align attribute decides outright; without one, only a lone image is centred.
            val center = attribute(tag.value, "align")?.equals("center", true) ?: alone
            parts.add(IMAGE(url, size(tag.value, "width"), size(tag.value, "height"), center))
            from = tag.range.last + 1
        }
        addText(parts, text.substring(from))
        return parts
    }

    private fun addText(parts: MutableList<Any>, text: String) {
        if (text.isBlank()) return
        val formulas = formula.findAll(text).mapNotNull { match ->
            val content = match.groupValues.drop(1).firstOrNull { it.isNotEmpty() }
            // end is exclusive: in "a $x$ b" the formula has content x, start 2 and end 5.
            content?.let { TextWithFormula.Formula(it, match.range.first, match.range.last + 1) }
        }.toList()
        parts.add(TextWithFormula(text, formulas))
    }

    private fun attribute(tag: String, name: String): String? =
        Regex("\\b$name\\s*=\\s*[\"']?([^\"'\\s>]+)", RegexOption.IGNORE_CASE).find(tag)?.groupValues?.get(1)

    private fun size(tag: String, name: String): Int =
        attribute(tag, name)?.removeSuffix("px")?.toFloatOrNull()?.toInt() ?: -1
}
