@file:JvmName("ReportLogger")

package app.evnelor.report.stats

import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter

fun reportQuesNumber(quesNum: Int){
    // The count is sent under key1 as a decimal string.
    EventReporter.report(EventBuilder.create().eventId("10012").label("0012").put("key1", quesNum.toString()))
}

fun reportGradeClick(grade: String , practiceId: String?) {
    // Click and exposure share event 10029 and differ only in label id, 0041 versus 0042. practiceId
    // may be null.
    EventReporter.report(EventBuilder.create().eventId("10029").label("0041").put("key1", grade).put("key5", practiceId))
}

fun reportGradeExposure(grade: String, practiceId: String?) {
    EventReporter.report(EventBuilder.create().eventId("10029").label("0042").put("key1", grade).put("key5", practiceId))
}
