/*
 * Holds one exam paper entry that Gson fills from the paper list response in the view model, with
 * progress counters and a toString that prints every field for logging.
 */
package com.yy.evnelor.previouspaper.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
class ExamPaperInfo {
    var examPaperId: Long = 0
    var examTitle: String = ""
    var grade = 10
    var subjectId: Int = 0
    var examType: Int = 1
    var practiceId = ""
    var curProgress: Int = 0
    var totalNum: Int = 0

    override fun toString(): String {
        return "ExamPaperInfo(examPaperId=$examPaperId, examTitle='$examTitle', grade=$grade, subjectId=$subjectId, examType=$examType, practiceId=$practiceId, curProgress=$curProgress, totalNum=$totalNum)"
    }


}
