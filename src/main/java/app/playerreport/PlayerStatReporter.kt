/*
 * Builds one analytics event per player action and sends it through EventReporter with label 0005
 * and keys key1 to key9. The frame time in key2 depends on the state. Pause and error report the
 * play time since the last such report. Close reports the total play time and resets the mark.
 * bar_clk keeps the passed duration, and any other state sends an empty value. Pause time,
 * rebuffer time and their counts fill key6 to key9 only for states that isEventTerminal accepts.
 */
package app.playerreport

import com.google.android.exoplayer2.analytics.PlaybackStats
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object PlayerStatReporter {

    /**
     * Sent as the event id of every report.
     */
    private var statAppKey : String = ""

    /**
     * Play time already reported by the last pause or error; close resets it to 0, so the next
     * session counts from zero.
     */
    private var lastPlayPosition: Long = 0L
    fun reportPlayerEvent(state: String, stats: PlaybackStats?, duration: String, courseId: String, startPoi: String, currentPoi: String) {
        // Starts as the caller's duration, which only bar_clk leaves unchanged.
        var frameT: String = duration
        when (state) {
            //进度条
            "bar_clk" -> {

            }
            //暂停
            "pause_clk", "error_state" -> {
                // This is the play time since the last pause or error: stored 5000 and now 8000
                // give "3000". A null stats counts as 0.
                frameT = ((stats?.totalPlayTimeMs?:0L) - lastPlayPosition).toString()
                lastPlayPosition = stats?.totalPlayTimeMs?:0L
            }

            "close_clk" -> {
                lastPlayPosition = 0L
                frameT = (stats?.totalPlayTimeMs?:0L).toString()
            }
            else -> {
                frameT = ""
            }
        }
        // The mean counts are fractional and toInt truncates them, so 1.7 becomes 1; a null stats
        // gives 0.
        val pauseCount = stats?.meanPauseCount?.toInt()?:0
        val rebufferCount = stats?.meanRebufferCount?.toInt()?:0
        EventReporter.report(
            EventBuilder.create()
                .eventId(statAppKey)
                .label("0005")
                .put("key1", state)
                .put("key2", frameT)
                .put("key3", courseId)
                .put("key4", startPoi)
                .put("key5", currentPoi)
                .put("key6", if (isEventTerminal(state)) stats?.let { it.totalPausedTimeMs.toString() } else "")
                .put("key7", if (isEventTerminal(state)) stats?.let { it.totalRebufferTimeMs.toString() } else "")
                .put("key8", if (isEventTerminal(state)) rebufferCount.toString() else "")
                .put("key9", if (isEventTerminal(state)) pauseCount.toString() else "")
        )
    }



    /**
     * retry_click counts as terminal, so it carries the pause and rebuffer fields, but it falls
     * into the else branch above and sends an empty key2.
     */
    fun isEventTerminal(eventType: String): Boolean {
        return eventType == "pause_clk" ||
                eventType == "close_clk" ||
                eventType == "error_state" ||
                eventType == "retry_click"
    }
}
