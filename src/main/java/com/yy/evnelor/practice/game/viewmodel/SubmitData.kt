/*
 * Holds one submission of game answers with its log id, game id and game day.
 */
package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubmitData (
    val logId: Long,
    val gameId: Long,
    val answers: List<GameModeSubmitAnswerData>,
    val gameDay: String,
)
