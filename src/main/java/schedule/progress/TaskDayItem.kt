/*
 * Holds a day's timestamp and a mutable progress value, and maps the timestamp's weekday, found
 * through DateUtils2, to a three-letter English name.
 */
package schedule.progress

import app.util2.DateUtils2
import java.util.Calendar

data class TaskDayItem(val timeMs: Long, var progress: Int = 0) {
    fun getDayName() : String {
        // Any value outside Calendar.SUNDAY to SATURDAY yields an empty name.
        return when(DateUtils2.getDayOfWeek(timeMs)) {
            Calendar.SUNDAY -> "Sun"
            Calendar.MONDAY -> "Mon"
            Calendar.TUESDAY -> "Tue"
            Calendar.WEDNESDAY -> "Wed"
            Calendar.THURSDAY -> "Thu"
            Calendar.FRIDAY -> "Fri"
            Calendar.SATURDAY -> "Sat"
            else -> ""
        }
    }
}
