/*
 * Pairs a question id with its answer content for submission.
 */
package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameModeSubmitAnswerData(
    val questionId: String,
    val content: GameModeSubmitContent
)
