/*
 * One page of answer comments, with a flag for whether another page follows.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AnswerDetailsBean(
    val hasNext: Boolean,
    val commentInfos: List<AnswerDetailsItemBean>
)
