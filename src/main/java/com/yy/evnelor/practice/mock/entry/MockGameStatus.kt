/*
 * Holds one mock-exam status record parsed from the server, with its time fields, counts, status
 * codes, award link and id.
 */
package com.yy.evnelor.practice.mock.entry

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class MockGameStatus(
    var startTime: Long,
    var endTime: Long,
    var awardTime: Long,
    var mockTime: Int,
    var questionCount: Int,
    var status: Int,
    var timeStatus: Int,
    /**
     * 当前时间
     */
    var curTime: Long,
    var awardUrl: String,
    var id: Long
)
