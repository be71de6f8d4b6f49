/*
 * Question-list result; PracticeApi fills only practiceId and quesInfoList and leaves the other
 * fields at their defaults.
 */
package practice.personalize.api

import com.yy.evnelor.search.result.model.QAItem

data class QuestionResultData(
    var isError: Boolean = false,
    var isServerError: Boolean = false,
    val practiceId: String = "",
    val totalTime: Long? = 0,
    val quesInfoList: List<QAItem>? = null,
)
