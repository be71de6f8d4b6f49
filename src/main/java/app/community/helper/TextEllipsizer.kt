/*
 * Cuts text to maxLength characters and appends "...", so "abcdef" with 4 gives "abcd...", while
 * null or empty input gives "".
 */
package app.community.helper

object TextEllipsizer {
    fun ellipsize(s: String?, maxLength: Int): String {
        if (s.isNullOrEmpty()) {
            return ""
        }
        return if (s.length > maxLength) {
            s.substring(0 until maxLength) + "..."
        } else {
            s
        }
    }
}
