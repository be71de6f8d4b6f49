/*
 * Builds an error message that ends with the string form of the stored exception when invoked.
 */
package com.yy.evnelor.utils.extension

import kotlin.jvm.functions.Function0

class AllShowedErrorWithException(private val e: Exception) : Function0<String> {
    override fun invoke(): String {
        return " isAllShowedInParent error = " + e
    }

}
