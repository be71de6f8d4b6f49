// Stand-in for the athena SDK's small functional helpers.
package tv.athena.util

object FP {
    /** Joins the parts' text with '_', skipping null parts. */
    @JvmStatic
    fun combine(vararg parts: Any?): String = parts.filterNotNull().joinToString("_")
}
