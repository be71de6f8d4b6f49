package f.o.f.game.history

import android.view.View
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.solbevio.doubtgo.R
import com.yy.evnelor.gamequiz.model.GameStatus

/**
 * Every event in this file uses eventId 10030 and is told apart by its label. key1 is always the
 * grade as a string.
 */
fun reportGameShow(status: GameStatus, source: String?, grade: Int) {
    // key2 is "play" only for exactly that source; null or any other value sends "quickentrance".
    // key3 is "2" once the game has ended, else "1".
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0001")
            .put("key1", grade.toString())
            .put("key2", if (source != null && source == "play") "play" else "quickentrance")
            .put(
                "key3",
                if (status.end) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

fun reportGameResult(ended: Boolean, grade: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0002")
            .put("key1", grade.toString())
            .put(
                "key3", if (ended) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

/**
 * selectedGrade goes into key2 as plain text, e.g. 7 becomes "7".
 */
fun reportGameJoin(ended: Boolean, grade: Int, selectedGrade: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0003")
            .put("key1", grade.toString())
            .put("key2", selectedGrade.toString())
            .put("key3", if (ended) "2" else "1")
    )
}

fun reportGameClick(grade: Int, clickView: View, forbidden: Boolean) {
    // Any view other than the join or view text reports "book". Unlike the other events, key3 here
    // is "0" when the button is forbidden and "1" otherwise.
    val key2 = when (clickView.id) {
        R.id.mJoinGameText -> "join"
        R.id.mViewTestText -> "view"
        else -> "book"
    }

    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0004")
            .put("key1", grade.toString())
            .put("key2", key2)
            .put(
                "key3", if (forbidden) {
                    "0"
                } else {
                    "1"
                }
            )
    )
}

/**
 * The caller picks the label. key3 follows the same ended "2" / not ended "1" rule as
 * reportGameResult.
 */
fun reportGameLabel(
    label: String,
    grade: Int,
    ended: Boolean
) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label(label)
            .put("key1", grade.toString())
            .put(
                "key3", if (ended) {
                    "2"
                } else {
                    "1"
                }
            )
    )
}

fun reportGameEvent(grade: Int) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0009")
            .put("key1", grade.toString())
    )
}

/**
 * key2 is "join" or "view"; this event sends no key3.
 */
fun reportGameEntry(grade: Int, join: Boolean) {
    EventReporter.report(
        EventBuilder.create()
            .eventId("10030")
            .label("0010")
            .put("key1", grade.toString())
            .put(
                "key2", if (join) {
                    "join"
                } else {
                    "view"
                }
            )
    )
}
