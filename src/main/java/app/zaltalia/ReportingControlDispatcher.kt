/*
 * Extends the default ExoPlayer control dispatch to report user actions. A seek outside the ended
 * state is reported as bar_clk with the jump distance. A play request is classified as replay,
 * start or resume and passed to videoControlDispatcher. Both methods still apply the change to the
 * player and return true.
 */
package app.zaltalia

import app.playerreport.PlayerStatReporter
import com.google.android.exoplayer2.Player
import com.solbevio.player.video.IVideoControlDispatcher
import com.google.android.exoplayer2.DefaultControlDispatcher

class ReportingControlDispatcher : DefaultControlDispatcher() {

    /**
     * Must be set before the first reported seek, or the lateinit access throws.
     */
    lateinit var courseId: String
    var videoControlDispatcher: IVideoControlDispatcher? = null

    override fun dispatchSeekTo(player: Player, windowIndex: Int, positionMs: Long): Boolean {
        if (player.playbackState != Player.STATE_ENDED) {
            // At 10000 ms, seeking to 4000 gives duration -6000, startPoi 10000 and currentPoi
            // 4000; the position is read before seekTo moves it.
            PlayerStatReporter.reportPlayerEvent(state = "bar_clk", stats = null, duration = (positionMs - player.currentPosition).toString(),
                courseId = courseId, startPoi = player.currentPosition.toString(), currentPoi = positionMs.toString()
            )
        }
        player.seekTo(windowIndex, positionMs)
        return true
    }

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        if (playWhenReady) {
            // Ended takes priority, so play at the end is a replay; position 0 means a fresh
            // start, and any other position is a resume.
            val type = if (player.playbackState == Player.STATE_ENDED) {
                "replay_clk"
            } else if (player.currentPosition == 0L) {
                "startplay_clk"
            } else {
                "resumeplay_clk"
            }
            videoControlDispatcher?.onDispatcher(type)
        }
        player.playWhenReady = playWhenReady
        return true
    }
}
