/*
 * Question response code and message, plus an optional result payload.
 */
package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameQuesData(val code: Int, val msg: String, val result: GameQuesResultData?)
