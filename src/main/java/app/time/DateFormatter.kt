/*
 * Formats a millisecond timestamp as US 12-hour time with AM/PM, then a comma, then the date from
 * app.util.DateFormatter.
 */
package app.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

	@JvmStatic
	fun formatTime(time: Long): String {
		val formatTime = SimpleDateFormat("hh:mm aa", Locale.US).format(Date(time))
		val formDate = app.util.DateFormatter.formatDate(time)

		return "$formatTime, $formDate"
	}
}
