/*
 * Builds a text from the captured game status each time it is invoked.
 */
package com.yy.evnelor.gamequiz

import com.yy.evnelor.gamequiz.model.GameStatus

internal class GameStatusMessage(private val gameStatus: GameStatus) : () -> String {
    override fun invoke(): String {
        return "game status:$gameStatus"
    }
}
