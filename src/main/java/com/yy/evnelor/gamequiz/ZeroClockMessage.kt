/*
 * Each call formats the captured time value into a labelled text.
 */
package com.yy.evnelor.gamequiz

internal class ZeroClockMessage(private val time: Long) : () -> String {
    override fun invoke(): String {
        return "0 clock is:$time"
    }
}
