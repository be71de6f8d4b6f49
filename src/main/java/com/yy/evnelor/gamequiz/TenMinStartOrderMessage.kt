/*
 * Singleton function object that returns one constant status text on every call.
 */
package com.yy.evnelor.gamequiz

object TenMinStartOrderMessage : () -> String {
    override fun invoke(): String {
        return "10min - start order"
    }
}
