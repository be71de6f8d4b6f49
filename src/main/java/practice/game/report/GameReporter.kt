/*
 * Sends analytics events for game practice through EventReporter, all under one event id with a
 * label for each action. Each method builds a fresh EventBuilder, puts the grade as a string in
 * key1 and fills key2 to key6 with the question id, one-based step, question count, game id or an
 * extra value as that action needs. It then reports the event at once. The object holds only
 * constants, so its methods can be called in any order.
 */
package practice.game.report

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

object GameReporter {
    /**
     * Every event from this object shares this id, and the CON_ID_ labels below tell the actions
     * apart.
     */
    private const val EVENT_ID = "10030"
    private const val CON_ID_ACTION = "0012"
    private const val CON_ID_CLICK = "0011"
    private const val CON_ID_RESULT = "0013"
    private const val CON_ID_COUNTDOWN = "0014"
    private const val CON_ID_ANSWER_CLICK = "0015"
    private const val CON_ID_PLAYER_ACTION = "0016"
    private const val CON_ID_RESULT_EFFECTIVE = "0018"
    /**
     * Unlike the other labels, this one is public, so code outside this object can refer to the
     * share label.
     */
    const val CON_ID_SHARE = "0017"

    /**
     * step is zero-based and is sent one-based in key3, so step 0 goes out as "1". A null grade is
     * sent as the string "null".
     */
    fun reportPracticeAction(grade: Int?, questionId: String?, step: Int, questionCount: Int, gameId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_ACTION)
            .put("key1", grade.toString())
            .put("key2", questionId)
            .put("key3", (step + 1).toString())
            .put("key4", questionCount.toString())
            .put("key5", gameId)
        )
    }

    /**
     * Sends the same keys with the same step shift as reportPracticeAction and differs only in its
     * label, so receivers tell the two events apart by label alone.
     */
    fun reportPracticeClick(grade: Int?, questionId: String?, step: Int, questionCount: Int, gameId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_CLICK)
            .put("key1", grade.toString())
            .put("key2", questionId)
            .put("key3", (step + 1).toString())
            .put("key4", questionCount.toString())
            .put("key5", gameId)
        )
    }

    /**
     * Adds time in key6 as a decimal string to the click keys. For example, step 2 with time 1500
     * sends key3 "3" and key6 "1500".
     */
    fun reportPracticeResult(grade: Int?, questionId: String?, step: Int, questionCount: Int, gameId: String, time: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_RESULT)
            .put("key1", grade.toString())
            .put("key2", questionId)
            .put("key3", (step + 1).toString())
            .put("key4", questionCount.toString())
            .put("key5", gameId)
            .put("key6", time.toString())
        )
    }

    /**
     * key2 to key4 are left out, and reportId goes in key5.
     */
    fun reportRoundResultFrom(grade: Int?, reportId: Long, reportFrom: String) {
        // Only key1, key5 and key6 are filled, and reportFrom goes into key6 unchanged.
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_RESULT_EFFECTIVE)
                .put("key1", grade.toString())
                .put("key5", reportId.toString())
                .put("key6", reportFrom)
        )
    }

    //不在这里记录共多少个题目 count
    fun reportPracticeTiming(grade: Int?, questionId: String?, step: Int, questionCount: Int, gameId: Long) {
        // Here gameId is a Long and is turned into a string for key5, whereas reportPracticeAction
        // receives it already as a String.
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_COUNTDOWN)
            .put("key1", grade.toString())
            .put("key2", questionId)
            .put("key3", (step + 1).toString())
            .put("key4", questionCount.toString())
            .put("key5", gameId.toString())
        )
    }

    /**
     * Sends the countdown keys plus the click string in key6, unchanged.
     */
    fun reportPracticeButtonClick(grade: Int?, questionId: String?, step: Int, questionCount: Int, gameId: Long, click: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_ANSWER_CLICK)
            .put("key1", grade.toString())
            .put("key2", questionId)
            .put("key3", (step + 1).toString())
            .put("key4", questionCount.toString())
            .put("key5", gameId.toString())
            .put("key6", click)
        )
    }

    /**
     * Sends only key1, key5 and key6, like reportRoundResultFrom, with gameId as a decimal string
     * in key5.
     */
    fun reportPlayerAction(grade: Int?, gameId: Long, reportFrom: String) {
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_PLAYER_ACTION)
                .put("key1", grade.toString())
                .put("key5", gameId.toString())
                .put("key6", reportFrom)
        )
    }

    /**
     * questionId goes in key2 and title in key5, the same slots that other events use for
     * questionId and gameId.
     */
    fun reportShareAction(grade: Int?, title: String?, reportFrom: String, questionId: String?) {
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_SHARE)
                .put("key1", grade.toString())
                .put("key5", title)
                .put("key2", questionId)
                .put("key6", reportFrom)
        )
    }

}
