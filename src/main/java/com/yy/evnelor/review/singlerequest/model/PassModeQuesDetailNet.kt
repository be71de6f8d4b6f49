/*
 * Holds a practice-detail network response: a log id, a status code, a message and the result
 * payload.
 */
package com.yy.evnelor.review.singlerequest.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeQuesDetailNet(
    val logId: Long,         //	Number
    val code: Int,            //	Number
    val msg: String,          //String
    val result: PassModeQuesDetailResult
)
