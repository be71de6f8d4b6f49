/*
 * Rejects a whole edit when any inserted character falls outside a fixed set of ASCII letters,
 * digits, space and period.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

class AlphanumericInputFilter : InputFilter {
    // characters this filter lets through
    val allowedChars = "ZXCVBNMLKJHGFDSAQWERTYUIOPzxcvbnmasdfghjklpoiuytrewq0123456789 ."

    fun containsChar(cs: CharArray, c: Char): Boolean {
        var i = cs.size
        // Scans from the last index down to zero; an empty array returns false.
        while (--i >= 0) {
            if (cs[i] == c) {
                return true
            }
        }
        return false
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned?,
        dstart: Int, dend: Int
    ): CharSequence? {
        var i = start
        // The allowed set is rebuilt into a new array on every filter call.
        val allowed = allowedChars.toCharArray()
        while (i < end) {
            // One disallowed character drops the whole inserted range, so pasting "ab!" inserts
            // nothing; returning null keeps the input as typed.
            if (!containsChar(allowed, source[i])) {
                return ""
            }
            i++
        }
        return null
    }
}
