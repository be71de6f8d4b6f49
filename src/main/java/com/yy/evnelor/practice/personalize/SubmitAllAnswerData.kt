/*
 * Request body that submits a practice's answer list together with a log id and the time used.
 */
package com.yy.evnelor.practice.personalize

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubmitAllAnswerData(
        val logId: Long,
        val practiceId : String,
        val answers : List<SubmitOneAnswerData>,
        val useTime : Long
)
