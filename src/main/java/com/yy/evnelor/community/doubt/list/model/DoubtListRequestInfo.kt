/*
 * One page of the question-list response: a more-pages flag, the next cursor and the questions.
 */
package com.yy.evnelor.community.doubt.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class DoubtListRequestInfo(
    val hasNext: Int,
    val cursor: String,
    val quesList: List<DoubtItemInfo>
)
