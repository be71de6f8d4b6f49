package com.yy.evnelor.schedule.tasklist.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class ScheduleTaskReportRequest(
    val logId: Long, //本次提交的查询记录id(唯一)
    val eventId: Long,  //本次学习的计划id
    val finishNum: Int, //本次学习完成的数量
    val duration: Long,//本次学习的花费时长

    val startTimestamp: Long,//学习开始时间
    val endTimestamp: Long,//学习结束时间

    val status: Int, //0-未完成 1-已完成
    val practiceId: String,
)
