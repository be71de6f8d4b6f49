/*
 * Shortens a count for display: under 1000 as plain digits, under a million as thousands with "
 * K", otherwise as millions with " M".
 */
package app.community.post

object CountFormatter {
    fun formatCount(count: Int): String {
        return when {
            count < 1000 -> {
                count.toString()
            }
            count < 1000000 -> {
                val whole = count / 1000
                // Truncates rather than rounds: 1999 gives "1.9 K", and 1050 gives tenths 0, so "1
                // K".
                val tenths = count % 1000 / 100
                if (tenths == 0) {
                    "$whole K"
                } else {
                    "$whole.$tenths K"
                }
            }
            else -> {
                val whole = count / 1000000
                val tenths = count % 1000000 / 100000
                if (tenths == 0) {
                    "$whole M"
                } else {
                    "$whole.$tenths M"
                }
            }
        }
    }
}
