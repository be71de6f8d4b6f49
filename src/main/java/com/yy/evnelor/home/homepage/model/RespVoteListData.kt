/*
 * Holds one user vote id and its list of vote questions.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespVoteListData(
    val userVoteId: String,
    val quesInfos: List<RespVoteQues>
)
