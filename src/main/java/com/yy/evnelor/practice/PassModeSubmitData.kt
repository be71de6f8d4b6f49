/*
 * Holds the fields of one pass-mode answer submission, including the quiz answer and time used.
 */
package com.yy.evnelor.practice

import com.yy.evnelor.practice.quizmode.viewmodel.QuizModeQuestData
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeSubmitData(
    var logId: Long,
    var operType: Int,
    var practiceId: String,
    var quesId: String,
    var answer: QuizModeQuestData,
    var useTime: Long
)
