/*
 * Checks text for null, emptiness or blankness, and checks whether a string parses as an http or
 * https URI that has a host. isBlank treats every character at or below the space character as
 * blank, and checkUrl relies on it to reject blank input before parsing.
 */
package m.a.x.text

object StringUtils {
    /**
     * Only null or zero length counts as empty here, so "   " is not empty, although isBlank
     * reports it as blank.
     */
    @JvmStatic
    fun isEmpty(input: CharSequence?): Boolean = input == null || input.isEmpty()

    /** True for an http or https address with a host. */
    @JvmStatic
    fun checkUrl(url: String?): Boolean {
        if (isBlank(url)) return false
        // A malformed address makes the URI constructor throw; runCatching turns that into null,
        // so the method returns false instead of throwing. Trimming first keeps surrounding spaces
        // from failing the parse.
        val uri = runCatching { java.net.URI(url!!.trim()) }.getOrNull() ?: return false
        return (uri.scheme.equals("http", true) || uri.scheme.equals("https", true)) && !uri.host.isNullOrEmpty()
    }

    @JvmStatic
    fun isBlank(input: String?): Boolean {
        if (input == null) {
            return true
        }

        // Front and back indices close in on the content: leading characters at or below ' ' are
        // skipped first, then trailing ones. For "  a " firstIdx stops at 2 and lastIdx drops to
        // 2, which leaves "a", so the result is false.
        var firstIdx = 0
        var lastIdx = input.length - 1
        var frontTrimmed = false

        loop@ while (firstIdx <= lastIdx) {
            val c = if (!frontTrimmed) {
                input[firstIdx]
            } else {
                input[lastIdx]
            }
            if (c <= ' ') {
                if (!frontTrimmed) {
                    firstIdx++
                } else {
                    lastIdx--
                }
            } else if (!frontTrimmed) {
                frontTrimmed = true
            } else {
                break@loop
            }
        }
        // When every character is at or below ' ', as in "   ", firstIdx ends at 3 past lastIdx 2,
        // so the range (3,3) is empty and the result is true.
        return input.subSequence(firstIdx, lastIdx + 1).toString().isEmpty()
    }
}
