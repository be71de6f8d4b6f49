/*
 * Holds one page of answers with its paging state; the view model sets success and firstPage, and
 * cursor feeds the next request.
 */
package com.yy.evnelor.community.answer.other.vm

import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.community.doubt.model.AnswerUser
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class OtherAnswer(var success: Boolean = true, var hasNext: Int, var cursor: String, var answerList: List<AnswerBean>, var firstPage: Boolean = true, var queryUserInfo: AnswerUser? = null)
