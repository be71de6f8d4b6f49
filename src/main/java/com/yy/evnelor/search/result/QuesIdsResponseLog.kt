/*
 * Prefixes the response text with the same bracketed tag when invoked.
 */
package com.yy.evnelor.search.result

class QuesIdsResponseLog(private val response: String) : () -> String {
    override fun invoke(): String {
        return "[onRetrieveSubjectQuesIds] response:$response"
    }

}
