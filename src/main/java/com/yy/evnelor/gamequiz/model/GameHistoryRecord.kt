/*
 * Holds one game history entry with its time, participant count, status and game id, each
 * defaulting to zero.
 */
package com.yy.evnelor.gamequiz.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class GameHistoryRecord(
        var time: Long = 0,
        var participants: Long = 0,
        var status: Int = 0,
        var gameId: Long = 0
)
