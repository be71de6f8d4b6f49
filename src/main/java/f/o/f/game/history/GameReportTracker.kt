package f.o.f.game.history

import android.view.View
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.solbevio.doubtgo.R
import com.yy.evnelor.gamequiz.model.GameStatus

/**
 * Every event in this file uses eventId 10030 and is told apart by its label. key1 is always the
 * game id as a string.
 */
fun reportGameShow(reportDetail: GameStatus, source: String?, gameId: Int) {
    // key2 is "play" only for exactly that source; null or any other value sends "quickentrance".
    // key3 is "2" once the game has ended, else "1".
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0001")
            .put("key1", gameId.toString())
            .put("key2", if (source != null && source == "play") "play" else "quickentrance")
            .put(
                "key3",
                if (reportDetail.end) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

fun reportGameResult(joined: Boolean, gameId: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0002")
            .put("key1", gameId.toString())
            .put(
                "key3", if (joined) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

/**
 * duration goes into key2 as plain text, e.g. 45 becomes "45".
 */
fun reportGameJoin(joined: Boolean, gameId: Int, duration: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0003")
            .put("key1", gameId.toString())
            .put("key2", duration.toString())
            .put("key3", if (joined) "2" else "1")
    )
}

fun reportGameClick(gameId: Int, clickView: View, joined: Boolean) {
    // Any view other than the join or view text reports "book". Unlike the other events, key3 here
    // is "0" when joined and "1" otherwise.
    val key2 = when (clickView.id) {
        R.id.mJoinGameText -> "join"
        R.id.mViewTestText -> "view"
        else -> "book"
    }

    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0004")
            .put("key1", gameId.toString())
            .put("key2", key2)
            .put(
                "key3", if (joined) {
                    "0"
                } else {
                    "1"
                }
            )
    )
}

/**
 * The caller picks the label. key3 follows the same joined "2" / not joined "1" rule as
 * reportGameResult.
 */
fun reportGameLabel(
    label: String,
    gameId: Int,
    joined: Boolean
) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label(label)
            .put("key1", gameId.toString())
            .put(
                "key3", if (joined) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

fun reportGameEvent(gameId: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0009")
            .put("key1", gameId.toString())
    )
}

/**
 * key2 is "join" or "view"; this event sends no key3.
 */
fun reportGameEntry(gameId: Int, join: Boolean) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0010")
            .put("key1", gameId.toString())
            .put(
                "key2", if (join) {
                    "join"
                } else {
                    "view"
                }
            )
    )
}
