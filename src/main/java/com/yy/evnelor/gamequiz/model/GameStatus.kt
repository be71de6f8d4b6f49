/*
 * Data holder for one quiz game's status, parsed from the server reply in GameStatusViewModel;
 * time fields default to construction time.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class GameStatus(
    var startTime: Long = System.currentTimeMillis(),
    var endTime: Long = System.currentTimeMillis(),
    var bonus: String = "",
    var status: Int = 0,
    var gameId: Long = 0,
    var end: Boolean = false,
    var timeStatus: Int = 0,
    var curTime: Long = System.currentTimeMillis()
)
