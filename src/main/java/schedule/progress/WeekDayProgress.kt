/*
 * Pairs a day's study time with a target given in hours.
 */
package schedule.progress

data class WeekDayProgress(val studyTime: Int, val maxStudyTime : Int) {
    fun getProgressPercent() : Int {
        // studyTime is divided by maxStudyTime×60, so it is read in minutes. For example, 45
        // against 1 hour gives 75; the result is truncated and not capped at 100.
        return (studyTime / (maxStudyTime * 60f) * 100).toInt()
    }
}
