/*
 * Formats a second count as zero-padded hours, minutes and seconds, so 3725 gives 01:02:05; hours
 * are not wrapped, so 360000 gives 100:00:00.
 */
package app.util3

object TimeFormatter {
    fun formatDuration(seconds: Long): String {
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60

        fun twoDigits(number: Long): String {
            return if (number in 0L..9L)
                "0$number"
            else
                number.toString()
        }

        return "${twoDigits(h)}:${twoDigits(m)}:${twoDigits(s)}"
    }
}
