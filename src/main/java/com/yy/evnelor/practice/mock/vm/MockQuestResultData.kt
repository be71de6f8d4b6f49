/*
 * Snapshot of a mock exam with its current question, question summaries and timing.
 */
package com.yy.evnelor.practice.mock.vm

import com.yy.evnelor.search.result.model.QAItem
import tv.athena.annotation.ProguardKeepClass

/**
 * Only curQues is a var, so the current question can be replaced without copying the object.
 */
@ProguardKeepClass
data class MockQuestResultData(
    var curQues: QAItem,// 当前题目
    val quesBriefInfoList: List<MockQuesBriefInfo>,// 所有题目简要信息
    val curTime: Long,// 当前时间戳
    val leftTime: Long,// 剩余时间
    val mockId: String,// 考试id
    val duration: Long, // 考试时长
    val startTime: Long,// 考试开始时间
    val endTime: Long//考试结束时间
)
