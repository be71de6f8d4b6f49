/*
 * Formats a date as the day with an English ordinal suffix, then the abbreviated month name, such
 * as "21st Mar", for either the current time or a given epoch millisecond value.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    fun getCurrentDate(): String {
        // The calendar uses the default time zone, so the day can differ from UTC near midnight.
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        val dayWithSuffix = getDayWithSuffix(calendar.get(Calendar.DAY_OF_MONTH))
        val monthName = SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.time)
        return "$dayWithSuffix $monthName"
    }

    fun formatDate(timeMillis: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            timeInMillis = timeMillis
        }
        val dayWithSuffix = getDayWithSuffix(calendar.get(Calendar.DAY_OF_MONTH))
        val monthName = SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.time)
        return "$dayWithSuffix $monthName"
    }

    fun getDayWithSuffix(day: Int): String {
        // ordinal suffix indexed by the last digit
        val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        return when {
            // 11, 12 and 13 take "th" whatever their last digit, so 12 gives "12th" while 22 gives
            // "22nd" from the last-digit table.
            day % 100 in listOf(11, 12, 13) -> "${day}th"
            else -> day.toString() + suffixes[day % 10]
        }
    }
}
