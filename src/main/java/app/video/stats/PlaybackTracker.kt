/*
 * Follows one video's playback and sends load, seek, pause and end statistics through
 * StatReporter. startVideo stamps the start time; the first onPlay turns it into the load duration
 * and first position, and any later onPlay marks the session as not continuous. onPlay sets
 * lastTimestamp, and onPause and onEnd add the time since then to playDuration, with onPause also
 * clearing it. A seeking flag set by onEnd makes a play or pause within 500 of startPosition
 * record position 0, until one lands farther away or onSeek runs. Report context such as grade and
 * chapter is read from WellatoEvents at send time.
 */
package app.video.stats

import app.wellato.recycler.WellatoEvents.chapter
import app.wellato.recycler.WellatoEvents.grade
import app.wellato.recycler.WellatoEvents.recommendPosition
import app.wellato.recycler.WellatoEvents.section
import app.wellato.recycler.WellatoEvents.storedSearchKeyword
import app.wellato.recycler.WellatoEvents.storedYoutubeFrom
import kotlin.math.abs

class PlaybackTracker {
    companion object {

    }

    private var startPosition: Int = 0
    private var startTime: Long = 0
    private var videoId: String = ""
    /**
     * Cleared by the first onPlay and never set back in this class, so loadDuration and
     * firstPosition are captured once per tracker instance.
     */
    private var firstEvent = true

    private var seeking = false
    /**
     * Stays true only while onPlay has run at most once; reportLoad sends loadDuration in that
     * case and null otherwise.
     */
    private var continuous = true
    private var loadDuration = 0L
    private var firstPosition: Int = 0
    private var lastPosition: Int = 0
    private var endPosition: Int = 0
    private var pauseCount = 0
    private var lastTimestamp = 0L

    private var pausePosition: Int = 0
    private var segmentDuration: Long = 0
    private var playDuration: Long = 0
    private var seekCount = 0

    private var playing = false

    val isPlaying: Boolean
        get() = playing

    val isSeeking: Boolean
        get() = seeking

    fun startVideo(videoId: String) {
        this.videoId = videoId
        startTime = currentTime()
    }

    fun setStartPosition(position: Int) {
        startPosition = position
    }

    fun onPlay(position: Int) {
        var pos = position
        // Example: with startPosition 12000 and seeking set, a play at 12300 differs by 300, so it
        // is recorded as 0 and seeking stays set; a play at 13000 keeps 13000 and clears seeking.
        if (abs(pos - startPosition) < 500 && seeking) {//seek调用的play忽略掉位置
            pos = 0
        } else {
            seeking = false
        }
        playing = true

        if (firstEvent) {
            updateLoadDuration()
            firstEvent = false
            firstPosition = pos
        } else {
            continuous = false
        }
        lastPosition = pos
        lastTimestamp = currentTime()
    }

    fun updateLoadDuration() {
        // Example: startVideo at time 1000 and a first play at 1800 give 800. startVideo must run
        // first, because with startTime still 0 this becomes the full epoch milliseconds.
        loadDuration = currentTime() - startTime
    }

    fun reportLoad() {
        StatReporter.reportVideoLoad(
            storedYoutubeFrom,
            grade,
            chapter,
            section,
            videoId,
            continuous,
            lastPosition,
            if (continuous) {
                loadDuration
            } else {
                null
            },
            recommendPosition,
            storedSearchKeyword
        )
    }

    fun countPause() {
        pauseCount++
    }

    fun countSeek() {
        seekCount++
    }

    fun onEnd(position: Int? = null) {
        val pos = position ?: startPosition
        playing = false
        seeking = true
        endPosition = pos
        // lastTimestamp is 0 before the first play and after a pause, so nothing is added while
        // playback is not running.
        playDuration += if (lastTimestamp > 0) {
            currentTime() - lastTimestamp
        } else {
            0
        }
    }

    fun onPause(position: Int) {
        var pos = position
        if (abs(pos - startPosition) < 500 && seeking) {//seek调用的pause忽略掉位置
            pos = 0
        } else {
            seeking = false
        }
        playing = false
        pausePosition = pos
        countPause()
        // Example: a play at time 5000 and a pause at 9000 give a 4000 segment. A second pause
        // with no play in between adds 0, because lastTimestamp is reset below.
        segmentDuration = if (lastTimestamp > 0) {
            currentTime() - lastTimestamp
        } else {
            0
        }
        playDuration += segmentDuration
        lastTimestamp = 0
    }

    fun onSeek(seekFrom: Int, seekTo: Int) {
        countSeek()
        reportSeek(seekFrom, seekTo)
        seeking = false
    }

    fun reportSeek(seekFrom: Int, seekTo: Int) {
        StatReporter.reportVideoSeek(
            storedYoutubeFrom,
            grade,
            chapter,
            section,
            videoId,
            seekFrom,
            seekTo,
            recommendPosition,
            storedSearchKeyword
        )
    }

    fun getPlayDuration(): Long = playDuration

    fun reportEnd(endReason: String) {
        StatReporter.reportVideoEnd(
            storedYoutubeFrom,
            grade,
            chapter,
            section,
            videoId,
            firstPosition,
            endPosition,
            getWatchedPosition(),
            playDuration,
            endReason,
            seekCount,
            pauseCount,
            recommendPosition,
            storedSearchKeyword
        )
        // Only the two counters are reset; playDuration, the positions and firstEvent keep their
        // values for any later reports.
        seekCount = 0
        pauseCount = 0
    }

    /**
     * Position span, not elapsed time: a first position of 2000 and an end of 62000 give 60000,
     * and an end before the first position gives a negative value.
     */
    fun getWatchedPosition(): Int = endPosition - firstPosition

    fun reportStop(pauseReason: String) {
        // Sends the values left by the latest onPause, so it should follow that call; lastPosition
        // is where the last play began.
        StatReporter.reportVideoPause(
            storedYoutubeFrom,
            grade,
            chapter,
            section,
            videoId,
            lastPosition,
            pausePosition,
            segmentDuration,
            playDuration,
            pauseReason,
            recommendPosition,
            storedSearchKeyword
        )
    }

    fun currentTime() = System.currentTimeMillis()
}
