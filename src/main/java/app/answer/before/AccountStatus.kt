/*
 * Wraps an optional AccountAnswerStatus with error flags; a null status counts as neither warned
 * nor banned.
 */
package app.answer.before

import com.yy.evnelor.community.answer.beforeanswer.AccountAnswerStatus

data class AccountStatus(
    var isError: Boolean = false,
    var isServerError: Boolean = false,
    val status: AccountAnswerStatus? = null
) {
    fun hasWarning(): Boolean {
        return status?.warning == true
    }

    fun isBanned(): Boolean {
        return (status?.banOverTime ?: 0L) > 0L
    }
}
