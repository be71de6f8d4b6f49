/*
 * Builds a lazily evaluated log message appending the exception's message.
 */
package com.yy.evnelor.search.result

class UnexpandedAppBarMessage(private val e: Exception) : () -> String {
    override fun invoke(): String {
        return "unexpandedAppBarLayout Exception${e.message}"
    }
}
