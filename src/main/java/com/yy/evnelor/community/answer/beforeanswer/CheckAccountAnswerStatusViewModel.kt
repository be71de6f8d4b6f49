/*
 * Requests the account's answer status and publishes it as an AccountStatus through LiveData. On
 * success the result is wrapped, and on failure the error flag is set along with the server-error
 * value. After markChecked, checkAnswerStatus skips the request and posts a null status instead.
 */
package com.yy.evnelor.community.answer.beforeanswer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.answer.before.AccountAnswerStatusRequester
import app.answer.before.AccountStatus

class CheckAccountAnswerStatusViewModel : ViewModel() {
    private var hasChecked = false
    private val status = MutableLiveData<AccountStatus>()

    fun getStatus(): LiveData<AccountStatus> = status
    fun checkAnswerStatus() {
        if (hasChecked) {
            // Observers are still notified, but with a null status instead of a new request
            // result.
            status.value = AccountStatus(status = null)
            return
        }
        AccountAnswerStatusRequester().requestAccountStatus(
            onSucc = {
                status.value = AccountStatus(status = it)
            },
            onError = {
                status.value = AccountStatus(isError = true, isServerError = it)
            }
        )
    }


    fun clearStatus() {
        // Setting null clears the last status, so an observer registering later does not receive
        // it again.
        status.value = null
    }

    fun markChecked() {
        hasChecked = true
    }
}
