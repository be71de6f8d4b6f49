/*
 * Singleton function object that returns one constant status text on every call.
 */
package com.yy.evnelor.gamequiz

object BeforeTenMinNotOrderMessage : () -> String {
    override fun invoke(): String {
        return "before 10 min NOT order"
    }
}
