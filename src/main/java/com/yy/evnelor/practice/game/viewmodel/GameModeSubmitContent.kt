/*
 * Holds the chosen answer and, optionally, the time it took.
 */
package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameModeSubmitContent(
    val choice: String,
    val useTime: Long?
)
