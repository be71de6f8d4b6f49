/*
 * Sends study-plan analytics events through EventReporter, all under one event id with a label per
 * action. reportTask also attaches the task, a status code and the signed number of days from
 * today to the task's date. That day count is measured between local midnights.
 */
package schedule.progress

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import java.util.Calendar

object StudyReporter {

    fun reportTask(task: String, finished: Boolean, clicked: Boolean, taskDate: Long) {
        val current = Calendar.getInstance()
        current.timeInMillis = System.currentTimeMillis()
        // Truncating both calendars to local midnight makes the difference count calendar days
        // rather than elapsed hours.
        current[Calendar.HOUR_OF_DAY] = 0
        current[Calendar.MINUTE] = 0
        current[Calendar.SECOND] = 0
        current[Calendar.MILLISECOND] = 0

        val target = Calendar.getInstance()
        target.timeInMillis = taskDate
        target[Calendar.HOUR_OF_DAY] = 0
        target[Calendar.MINUTE] = 0
        target[Calendar.SECOND] = 0
        target[Calendar.MILLISECOND] = 0

        // Whole days between today and the task's day
        val diffTimeMillis = target.timeInMillis - current.timeInMillis
        // Rounding absorbs days that are 23 or 25 hours long across a daylight saving change. For
        // example, a task dated tomorrow gives 86,400,000 ms, so days is 1, and a task dated
        // yesterday gives -1.
        val days = Math.round(diffTimeMillis / (24.0 * 3600 * 1000))
        // Any unfinished task gives "0", whatever clicked is; a finished task gives "1" if clicked
        // and "2" otherwise.
        val key2 = when {
            !finished -> "0"
            clicked -> "1"
            else -> "2"
        }

        EventReporter.report(EventBuilder.create().eventId("10034").label("0003")
            .put("key1", task)
            .put("key2", key2)
            .put("key3", "$days"))
    }

    fun reportEntry() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0001"))
    }

    /** The personalized practice hint dialog was shown. */
    fun reportShow() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0002"))
    }

    /** The personalized practice hint dialog was confirmed. */
    fun reportConfirm() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0008"))
    }

    fun reportExit() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0004"))
    }

    fun reportShare() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0006"))
    }

    fun reportFinish() {
        EventReporter.report(EventBuilder.create().eventId("10034").label("0005"))
    }

    fun reportToggle(open: Boolean) {
        // key1 is "1" when the switch is opened and "0" when it is closed.
        EventReporter.report(EventBuilder.create().eventId("10034").label("0007")
            .put("key1", if (open) "1" else "0"))
    }
}
