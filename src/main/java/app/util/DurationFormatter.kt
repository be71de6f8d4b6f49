package app.util

import app.util2.ResourceUtils
import com.yy.evnelor.R

fun formatDuration(seconds: Long): String? {
    // Negative values also take this branch.
    if (seconds < 60) {
        // Less than a minute
        return String.format(ResourceUtils.getString(R.string.Quiz_time_second_tip), seconds)
    } else {
        // One minute or more
        val minutes = seconds / 60
        // For example, 125 seconds gives 2 minutes and 5 seconds.
        val remainingSeconds = seconds % 60
        return String.format(ResourceUtils.getString(R.string.Quiz_time_tip), minutes, remainingSeconds)
    }
}
