/*
 * Holds the total and best answer counts parsed from the statistics response.
 */
package com.yy.evnelor.community.answer.my

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespAnswerCnt(val answersNum: Int, val bestAnswersNum: Int)
