/*
 * Pairs a game id with the QAItem questions for that game.
 */
package com.yy.evnelor.practice.game.viewmodel

import com.yy.evnelor.search.result.model.QAItem
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameQuesResultData(val gameId: Long, val questions: List<QAItem>)
