/*
 * When invoked, returns the held exception's message, which may be null.
 */
package com.yy.evnelor.search.result

internal class ResultFragmentDisplayDetailLayout3(
    private val e: Exception
) : () -> String? {

    override operator fun invoke(): String? {
        return e.message
    }

}
