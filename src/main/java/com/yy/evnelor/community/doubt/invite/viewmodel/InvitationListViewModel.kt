/*
 * Loads the invitee list for a question and shares it with observers. request builds a JSON body,
 * posts it off the main thread and parses the reply into InviteItemInfo items. It then publishes
 * them on the main thread and clears the failure flag. Any exception in that chain goes to
 * ListExceptionHandler, which sets the failure flag instead.
 */
package com.yy.evnelor.community.doubt.invite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.community.doubt.invite.model.InviteItemInfo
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

class InvitationListViewModel : ViewModel() {
    private val mutableInvitations = MutableLiveData<List<InviteItemInfo>>()
    val invitations: LiveData<List<InviteItemInfo>> = mutableInvitations


    /**
     * Set to false after each successful load and to true by ListExceptionHandler on any failure.
     * It stays unset until the first request finishes.
     */
    val loadFailed = MutableLiveData<Boolean>()
    val loadFailedState: LiveData<Boolean> = loadFailed

    fun request(quesId: Long) {
        viewModelScope.launch(ListExceptionHandler(this)) {
            val json = JSONObject()
            json.put("logId", MicrosClock.instance.currentMicros())
            json.put("quesId", quesId)


            // The blocking postSync call and the parsing run on Dispatchers.Default, so the main
            // thread, where viewModelScope resumes, is not held up.
            val result = withContext(Dispatchers.Default) {
                val httpRet = KoHttp.postSync(
                    ApiEndpoints.instance.getInviteListUrl(),
                    json
                )
                KoBeanParser.parseKoBeanList(
                    StringReader(httpRet?.result),
                    InviteItemInfo::class.java
                )
            }

            Logger.info(TAG) { "ret:$result" }

            // A null result list throws here and reaches ListExceptionHandler, so it is reported
            // as a failure rather than published. Each item is marked enabled before observers see
            // it.
            for (invitee in checkNotNull(result.result)) {
                invitee.enabled = true
            }
            mutableInvitations.value = result.result
            loadFailed.value = false
        }
    }

    // Logs the failure and reports it through loadFailedState.
    private class ListExceptionHandler(private val model: InvitationListViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error(TAG, exception) { "$TAG error" }
            // postValue is used because the handler may be called on any thread, unlike the direct
            // value assignments in request.
            model.loadFailed.postValue(true)
        }
    }

    companion object {
        private const val TAG = "InvitationListViewModel"
    }

}
