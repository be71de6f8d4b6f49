/*
 * Sends an invitation for a user to answer a question and publishes the outcome. invite posts the
 * invitee uid, question id and reason off the main thread and parses the reply into a KoBean. The
 * bean is published through inviteResult only when its code is 0. Failures are only logged, so
 * observers hear nothing when a call fails.
 */
package com.yy.evnelor.community.doubt.invite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.http.KoHttp
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import evnelor.http.gson.KoBeanParser
import java.io.StringReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class InviteViewModel : ViewModel() {
    private var mutableInviteResult = MutableLiveData<KoBean<Any>>()
    val inviteResult: LiveData<KoBean<Any>> = mutableInviteResult

    fun invite(inviteUid: Long, quesId: Long, reason: String) {
        viewModelScope.launch(InviteExceptionHandler()) {
            val json = JSONObject()
            json.put("logId", MicrosClock.instance.currentMicros())
            json.put("inviteUid", inviteUid)
            json.put("quesId", quesId)
            json.put("reason", reason)

            // The blocking request and the parsing run on Dispatchers.Default. A missing response
            // body makes checkNotNull throw, which ends in InviteExceptionHandler.
            val response = withContext(Dispatchers.Default) {
                val httpResponse = KoHttp.postSync(
                    ApiEndpoints.instance.getInviteAnswerUrl(),
                    json
                )
                KoBeanParser.parseKoBean(StringReader(checkNotNull(httpResponse?.result)), Any::class.java)
            }

            Logger.info(TAG) { "ret:$response" }
            // A non-zero code publishes nothing, so inviteResult only ever holds successful
            // replies. For example, code 0 with inviteUid 42 publishes a bean whose result is 42.
            if (response.code == 0) {
                // The published result carries the uid of the invited user.
                response.result = inviteUid
                mutableInviteResult.value = response
            }
        }
    }

    private class InviteExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Only logs and updates no LiveData, so a failed invite leaves inviteResult unchanged.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(TAG, exception) { "$TAG [invite]" }
        }
    }

    companion object {
        private const val TAG = "InviteViewModel"
    }

}
