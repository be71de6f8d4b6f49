/*
 * Formats subject and question ids into one log line; a null subject prints "null".
 */
package com.yy.evnelor.search.result

class QuesIdsRequestLog(private val subject: String?, private val quesId: List<*>) : () -> String {
    override fun invoke(): String {
        return "[onRetrieveSubjectQuesIds] subject:$subject quesId:$quesId"
    }
}
