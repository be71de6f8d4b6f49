package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

/**
 * Emitted through GameModeViewModel.gotoReport; gameId has the Long type that requestReport
 * takes.
 */
@ProguardKeepClass
data class GotoGameReportEntity(val code: Int, val isEnd: Boolean, val gameId: Long)
