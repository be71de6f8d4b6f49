/*
 * Supplies the same constant bracketed tag string each time it is invoked.
 */
package com.yy.evnelor.search.result

object QuesIdsFailureLog : () -> String {
    override fun invoke(): String {
        return "[onRetrieveSubjectQuesIds]"
    }

}
