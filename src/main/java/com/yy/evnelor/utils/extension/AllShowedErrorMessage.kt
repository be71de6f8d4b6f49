/*
 * Supplies a fixed error message each time this zero-argument function is invoked.
 */
package com.yy.evnelor.utils.extension

import kotlin.jvm.functions.Function0

object AllShowedErrorMessage : Function0<String> {
    override fun invoke(): String {
        return " isAllShowedInParent error "
    }

}
