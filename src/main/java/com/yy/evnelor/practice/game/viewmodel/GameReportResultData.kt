/*
 * Report response code and message; the report is null unless parsing succeeded.
 */
package com.yy.evnelor.practice.game.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class GameReportResultData(val code: Int, val msg: String, val gameReportData: GameReportData?)
