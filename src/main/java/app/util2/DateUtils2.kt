package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Calendar helpers on epoch milliseconds in the device's time zone, and timer text in seconds. */
object DateUtils2 {

    @JvmStatic
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val c1 = calendar(millis1)
        val c2 = calendar(millis2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** Calendar's day of week: Calendar.SUNDAY (1) to Calendar.SATURDAY (7). */
    @JvmStatic
    fun getDayOfWeek(millis: Long): Int = calendar(millis).get(Calendar.DAY_OF_WEEK)

    /** The day as a yyyyMMdd number, e.g. 20240131: equal for two times of the same day. */
    @JvmStatic
    fun dayOf(millis: Long): Int {
        val c = calendar(millis)
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Formats a time with a pattern whose fields may be written as words: year, mon, day, hour,
     * min, sec (e.g. "year-mon-day hour:min:sec"); SimpleDateFormat letters work too.
     */
    @JvmStatic
    @JvmOverloads
    fun formatTime(millis: Long, pattern: String = "year-mon-day"): String {
        val javaPattern = pattern.replace("year", "yyyy").replace("mon", "MM").replace("day", "dd")
            .replace("hour", "HH").replace("min", "mm").replace("sec", "ss")
        return SimpleDateFormat(javaPattern, Locale.US).format(Date(millis))
    }

    /** The English month name, e.g. "January". */
    @JvmStatic
    fun formatMonth(millis: Long): String = SimpleDateFormat("MMMM", Locale.ENGLISH).format(Date(millis))

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour on; a negative value reads as 0. */
    @JvmStatic
    fun formatDuration(seconds: Number): String {
        val total = seconds.toLong().coerceAtLeast(0)
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }
}
