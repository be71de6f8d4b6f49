/*
 * The outcome of loading one question: two error flags, both false by default, and the loaded QA
 * item, or null.
 */
package review.singlerequest.core

import com.yy.evnelor.search.result.model.QAItem

data class SingleReqQAInfo(
        var isError: Boolean = false,
        var isServerError: Boolean = false,
        val qaItem: QAItem? = null
)
