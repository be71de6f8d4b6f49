/*
 * Reports practice-quiz events through EventReporter. Every function builds one event with the
 * same event id and its own label, then fills numbered keys with the grade, the question position,
 * the question id and the practice id. Callers pass the position as a zero-based indexOffset, and
 * each question event sends it one-based: offset 0 goes out as "1". Only logAnswerTime adds a
 * duration, and logPracticeEnd sends just the grade and practice id.
 */
package app.practice.quiz.ui

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

/**
 * Same keys as the other question events, plus key10 carrying the answer time in seconds as a
 * decimal string, so 95 is sent as "95".
 */
fun logAnswerTime(
        grade : String,
        indexOffset : Int,
        subIndex: Int,
        quesId : String,
        practiceId : String,
        answerTimeInSeconds : Long)
{
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0034")
                    .put("key1", grade)
                    .put("key5", (indexOffset + 1).toString())
                    .put("key6", subIndex.toString())
                    .put("key8", quesId)
                    .put("key9", practiceId)
                    .put("key10", answerTimeInSeconds.toString())
    )
}

fun logQuestionAction(
        grade: String,
        indexOffset: Int,
        subIndex : Int,
        quesId: String,
        practiceId: String
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0036")
                    .put("key1", grade)
                    .put("key5", (indexOffset + 1).toString())
                    .put("key6", subIndex.toString())
                    .put("key8", quesId)
                    .put("key9", practiceId)
    )

}

fun logQuestionBack(
        grade: String, indexOffset: Int, subIndex: Int, quesId: String, practiceId: String
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0033")
                    .put("key1", grade)
                    .put("key5", (indexOffset + 1).toString())
                    .put("key6", subIndex.toString())
                    .put("key8", quesId)
                    .put("key9", practiceId)
    )
}

/**
 * quesId is nullable here, unlike in the other question events, and is handed straight to put.
 */
fun logSkippedQuestion(
        grade: String,
        indexOffset: Int,
        subIndex: Int,
        quesId: String?,
        practiceId: String
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0032")
                    .put("key1", grade)
                    .put("key5", (indexOffset + 1).toString())
                    .put("key6", subIndex.toString())
                    .put("key8", quesId)
                    .put("key9", practiceId)
    )
}


fun logQuestionResult(
        grade: String,
        indexOffset: Int,
        subIndex: Int,
        quesId: String,
        practiceId: String
) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0035")
                    .put("key1", grade)
                    .put("key5", (indexOffset + 1).toString())
                    .put("key6", subIndex.toString())
                    .put("key8", quesId)
                    .put("key9", practiceId)
    )
}


/**
 * key5 carries the practice id here, not the question position it carries in the question events.
 */
fun logPracticeEnd(grade: String, practiceId: String) {
    EventReporter.report(
            EventBuilder.create()
                    .eventId("10029")
                    .label("0040")
                    .put("key1", grade)
                    .put("key5", practiceId)
    )
}
