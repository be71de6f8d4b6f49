package practice.game.report

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Every event here shares EVENT_ID and differs only by conId. The meaning of key1 to key6 depends
 * on the conId.
 */
object GameReporter {
    private const val EVENT_ID = "10030"
    private const val CON_ID_ACTION = "0012"
    private const val CON_ID_CLICK = "0011"
    private const val CON_ID_RESULT = "0013"
    private const val CON_ID_COUNTDOWN = "0014"
    private const val CON_ID_ANSWER_CLICK = "0015"
    private const val CON_ID_PLAYER_ACTION = "0016"
    private const val CON_ID_RESULT_EFFECTIVE = "0018"
    /**
     * This con id is public, unlike the others, so code outside this object can refer to it.
     */
    const val CON_ID_SHARE = "0017"

    /**
     * step is zero-based and is sent one-based in key3, so step 0 goes out as "1". A null id is
     * sent as the string "null".
     */
    fun reportPracticeAction(id: Int?, name: String?, step: Int, problem_id: Int, gameId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_ACTION)
            .put("key1", id.toString())
            .put("key2", name)
            .put("key3", (step + 1).toString())
            .put("key4", problem_id.toString())
            .put("key5", gameId)
        )
    }

    fun reportPracticeClick(id: Int?, name: String?, step: Int, problem_id: Int, gameId: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_CLICK)
            .put("key1", id.toString())
            .put("key2", name)
            .put("key3", (step + 1).toString())
            .put("key4", problem_id.toString())
            .put("key5", gameId)
        )
    }

    /**
     * This is the same payload as the action and click events, plus time in key6.
     */
    fun reportPracticeResult(id: Int?, name: String?, step: Int, problem_id: Int, gameId: String, time: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_RESULT)
            .put("key1", id.toString())
            .put("key2", name)
            .put("key3", (step + 1).toString())
            .put("key4", problem_id.toString())
            .put("key5", gameId)
            .put("key6", time.toString())
        )
    }

    /**
     * key2 to key4 are left out, and connector_id goes in key5.
     */
    fun reportRoundResultFrom(id: Int?, connector_id: Long, reportFrom: String) {
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_RESULT_EFFECTIVE)
                .put("key1", id.toString())
                .put("key5", connector_id.toString())
                .put("key6", reportFrom)
        )
    }

    //不在这里记录共多少个题目 count
    fun reportPracticeTiming(id: Int?, name: String?, step: Int, problem_id: Int, time: Long) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_COUNTDOWN)
            .put("key1", id.toString())
            .put("key2", name)
            .put("key3", (step + 1).toString())
            .put("key4", problem_id.toString())
            .put("key5", time.toString())
        )
    }

    /**
     * This has the timing event's layout, plus the clicked answer in key6.
     */
    fun reportPracticeButtonClick(id: Int?, name: String?, step: Int, problem_id: Int, time: Long, click: String) {
        EventReporter.report(EventBuilder.create()
            .eventId(EVENT_ID)
            .label(CON_ID_ANSWER_CLICK)
            .put("key1", id.toString())
            .put("key2", name)
            .put("key3", (step + 1).toString())
            .put("key4", problem_id.toString())
            .put("key5", time.toString())
            .put("key6", click)
        )
    }

    fun reportPlayerAction(id: Int?, problem_id: Long, reportFrom: String) {
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_PLAYER_ACTION)
                .put("key1", id.toString())
                .put("key5", problem_id.toString())
                .put("key6", reportFrom)
        )
    }

    /**
     * user goes in key2 and origin in key5, the same slots that other events use for name and
     * gameId.
     */
    fun reportShareAction(id: Int?, origin: String?, reportFrom: String, user: String?) {
        EventReporter.report(EventBuilder.create()
                .eventId(EVENT_ID)
                .label(CON_ID_SHARE)
                .put("key1", id.toString())
                .put("key5", origin)
                .put("key2", user)
                .put("key6", reportFrom)
        )
    }

}
