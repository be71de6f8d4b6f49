/*
 * Top-level functions that each send one analytics event, all under event id 10027 and told apart
 * by label. Each builds a fresh EventBuilder, puts its arguments under fixed keys and reports it
 * at once; no state is kept between calls. Some keys mean the same field in every event that uses
 * them: key1 grade, key2 test type, key4 test name, key5 position. Others change meaning: key6 is
 * score or count, key9 is item type, practice id or extra, and key11 is extra, duration or quit
 * type. Nullable arguments are passed straight to put.
 */
package app.practice.ui

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Label 0009; score?.toString() passes null for a missing score instead of the text "null".
 */
fun reportQuestionView(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        score: Int?,
        questionId: String?,
        itemType: String?,
        from: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0009")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", score?.toString())
                    .put("key8", questionId)
                    .put("key9", itemType)
                    .put("key10", from)
    )
}

/**
 * Label 0012; key6 holds count as text, and key9 holds practiceId where reportQuestionView puts
 * itemType.
 */
fun reportPracticeResume(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        count: Int,
        questionId: String?,
        practiceId: String,
        from: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0012")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", count.toString())
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
    )
}

/**
 * Label 0010; same keys as reportPracticeResume except key9, which holds extra and may be null.
 */
fun reportPracticeSubmit(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        count: Int,
        questionId: String?,
        extra: String?,
        from: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0010")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", count.toString())
                    .put("key8", questionId)
                    .put("key9", extra)
                    .put("key10", from)
    )
}

/**
 * Label 0019, with only the ids, the source and extra, and no grade or position fields.
 */
fun reportPracticeFeedback(
        questionId: String?,
        practiceId: String,
        from: String,
        extra: String?,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0019")
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
                    .put("key11", extra)
    )
}

/**
 * Label 0016; the same keys as reportPracticeFeedback, differing only in label.
 */
fun reportPracticeHint(
        questionId: String?,
        practiceId: String,
        from: String,
        extra: String?,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0016")
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
                    .put("key11", extra)
    )
}

/**
 * Label 0011; duration goes to key11 as decimal text, for example 1500L is sent as "1500", in
 * whatever unit the caller passes.
 */
fun reportPracticeTime(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        count: Int,
        questionId: String?,
        practiceId: String,
        from: String,
        duration: Long,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0011")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", count.toString())
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
                    .put("key11", duration.toString())
    )
}

/**
 * Label 0013; quitType in key11 is the only field beyond the resume-style set.
 */
fun reportPracticeQuit(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        count: Int,
        questionId: String?,
        practiceId: String,
        from: String,
        quitType: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0013")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", count.toString())
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
                    .put("key11", quitType)
    )
}

/**
 * Label 0014; the same keys and values as reportPracticeResume.
 */
fun reportPracticeFinish(
        grade: String,
        testType: String,
        testName: String,
        index: Int,
        count: Int,
        questionId: String?,
        practiceId: String,
        from: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0014")
                    .put("key1", grade)
                    .put("key2", testType)
                    .put("key4", testName)
                    .put("key5", (index + 1).toString())
                    .put("key6", count.toString())
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
    )
}

/**
 * Label 0015; only grade, the ids and the source, with no position or count.
 */
fun reportPracticeNext(
        grade: String,
        questionId: String?,
        practiceId: String,
        from: String,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0015")
                    .put("key1", grade)
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key10", from)
    )
}

/**
 * Label 0017; duration goes to key12 here, whereas reportPracticeTime puts it in key11.
 */
fun reportPracticeDuration(
        questionId: String?,
        practiceId: String,
        extra: String?,
        duration: Long,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0017")
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key11", extra)
                    .put("key12", duration.toString())
    )
}

/**
 * Label 0018; total is added in key13 next to duration in key12, so duration 30 and total 120 are
 * sent as "30" and "120".
 */
fun reportPracticeTiming(
        questionId: String?,
        practiceId: String,
        extra: String?,
        duration: Long,
        total: Long,
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10027")
                    .label("0018")
                    .put("key8", questionId)
                    .put("key9", practiceId)
                    .put("key11", extra)
                    .put("key12", duration.toString())
                    .put("key13", total.toString())
    )
}
