/*
 * Submission payload for a mock exam: ids, answers, total time, progress, and whether the submit
 * is real.
 */
package com.yy.evnelor.practice.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockSubmitData(
    val logId: Long,// 考试logid
    val mockTestId: String,// 考试id
    val answers: List<MockQuesAnswerData>,
    val totalTime : Long ,
    val realSubmit: Boolean,
    val curProgress: Int // 当前进度
)
