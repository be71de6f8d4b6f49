/*
 * Pairs a log id, a status code and a message with the PassModeQuestResult it carries.
 */
package com.yy.evnelor.practice.passmode.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeQuestData(val logId: Long,

                             val code: Int,

                             val msg: String,

                             val result: PassModeQuestResult

)
