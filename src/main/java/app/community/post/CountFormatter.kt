package app.community.post

object CountFormatter {
    fun formatCount(count: Int): String {
        return when {
            count < 1000 -> {
                count.toString()
            }
            // One decimal digit, truncated rather than rounded: 1999 gives "1.9 K", and 1050 drops
            // the zero to "1 K".
            count < 1000000 -> {
                val k = count / 1000
                val m = count % 1000 / 100
                if (m == 0) {
                    "$k K"
                } else {
                    "$k.$m K"
                }
            }
            else -> {
                val k = count / 1000000
                val m = count % 1000000 / 100000
                if (m == 0) {
                    "$k M"
                } else {
                    "$k.$m M"
                }
            }
        }
    }
}
