/*
 * One parsed game report; datas falls back to an empty list when no question items are passed.
 */
package com.yy.evnelor.practice.game.viewmodel

import mockreport.model.QuestionItem2
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameReportData(
    val gameId: Long,
    val startTime: Long,
    val totalTime: Long,
    val rights: Int,
    val total: Int,
    val score: Int,
    val teacherComment: String,
    val winnerInfo: String,
    val datas: List<QuestionItem2> = mutableListOf()
)
