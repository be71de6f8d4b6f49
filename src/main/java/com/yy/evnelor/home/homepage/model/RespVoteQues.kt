/*
 * Pairs question info with a vote string and a mutable total count.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespVoteQues(
    val quesInfo: RespQuestionInfo,
    val voteInfo: String,
    var totalNum: Int
)
