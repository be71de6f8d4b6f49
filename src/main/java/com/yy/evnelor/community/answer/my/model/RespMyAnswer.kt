/*
 * Response body for an answer page: an Int hasNext flag, an optional cursor, and the answers.
 */
package com.yy.evnelor.community.answer.my.model

import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespMyAnswer(
    val hasNext: Int,
    val cursor: String?,
    val answerList: List<AnswerBean>
)
