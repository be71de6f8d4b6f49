/*
 * Singleton function object that returns one constant status text on every call.
 */
package com.yy.evnelor.gamequiz

object TenMinStartNotOrderMessage : () -> String {
    override fun invoke(): String {
        return "10min - start NOT order"
    }
}
