/*
 * Loads paged system messages through a repository and publishes every outcome, success or
 * failure, as a SystemMessagePageResult on LiveData for observers. Paging state is a cursor string
 * in which empty means the first page: requestSystemMessagePage sends the current cursor, moves it
 * to the response's cursor on success, and after a failed first-page load restores the cursor that
 * refreshFirstPage saved. A requesting flag and a disposable callback keep one page load live at a
 * time, and a refresh disposes the outstanding callback so its late response is dropped. A
 * separate first-page load for network recovery feeds its own LiveData and leaves the paging state
 * untouched.
 */
package com.yy.evnelor.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.evnelor.component.http.ICallBack
import core.lib.foundation.util.callback.DisposableCallback
import app.evnelor.text.util.log.Logger
import f.o.f.p0.messagerepo.SystemMessageRepository
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.message.repository.bean.SystemMessagePageResult

class MessagePageViewModel : ViewModel() {

    val messageRepository by lazy {
        SystemMessageRepository()
    }

    /**
     * Receives every paged result, including failures, with firstPage telling observers whether
     * the result starts the list or follows earlier pages.
     */
    val systemMessagePage: MutableLiveData<SystemMessagePageResult> by lazy {
        MutableLiveData<SystemMessagePageResult>()
    }

    /**
     * Fed only by requestFirst100SystemMessagesForNetworkRecovery, so recovery results never mix
     * with the paged stream.
     */
    val first100SystemMessagesForNetworkRecovery: MutableLiveData<SystemMessagePageResult> by lazy {
        MutableLiveData<SystemMessagePageResult>()
    }

    /**
     * Holds the callback of the latest page request, so the next request can dispose it and
     * silence a stale response.
     */
    private var systemMessageCall: DisposableCallback<KoBean<SystemMessagePageResult>>? = null

    /**
     * Set before a page request is sent and cleared when a callback that is still live finishes.
     */
    private var requesting = false

    /**
     * Empty means the next request loads the first page; otherwise it holds the cursor returned by
     * the last successful page.
     */
    private var cursor = ""
    /**
     * Saved by refreshFirstPage so that a failed reload can return to where paging stood before
     * the reset.
     */
    private var previousCursor = ""

    companion object {
        private const val TAG = "MessageViewModel"
    }

    fun reportFrom(from: String) {
        EventReporter.report(EventBuilder.create().eventId("10011").label("0027").put("key1", from))
    }

    /**
     * 重连后拉首页直出
     * */
    fun requestFirst100SystemMessagesForNetworkRecovery() {
        // This plain callback is never disposed and does not read or change cursor or requesting,
        // so it can run alongside a page load. Assigning value rather than calling postValue
        // requires the callbacks to arrive on the main thread.
        messageRepository.loadFirstPage(object : ICallBack<KoBean<SystemMessagePageResult>> {

            override fun onSuccess(bean: KoBean<SystemMessagePageResult>?) {
                if (bean != null) {
                    Logger.log(TAG) {
                        "requestFirst100SystemMessagesForNetworkRecovery()->onSuccess(), " +
                                "request api getSystemMessage success, " +
                                "code = ${bean.code}, " +
                                "listSize = ${bean.result.messageList?.size ?: 0}, " +
                                "cursor = ${bean.result.cursor}"
                    }
                    if (bean.code == 0) {
                        val result = bean.result
                        result.success = true
                        result.errorMsg = null
                        result.firstPage = true
                        first100SystemMessagesForNetworkRecovery.value = result
                    } else {
                        val result = bean.result
                        result.success = false
                        result.errorMsg = "code error, code = ${bean.code}"
                        result.firstPage = true
                        first100SystemMessagesForNetworkRecovery.value = result
                    }
                } else {
                    Logger.log(TAG) {
                        "requestFirst100SystemMessagesForNetworkRecovery()->onSuccess(), " +
                                "request api getSystemMessage success, but response bean is null!"
                    }
                    // A null response is still published as a failed first-page result, so
                    // observers always get an answer.
                    first100SystemMessagesForNetworkRecovery.value = SystemMessagePageResult(
                        "",
                        0,
                        null,
                        false,
                        "request api getSystemMessage success, but response bean is null!",
                        true
                    )
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.log(TAG) {
                    "requestFirst100SystemMessagesForNetworkRecovery()->onFailure(), ${e?.toString() ?: "request api getSystemMessage error"}"
                }
                first100SystemMessagesForNetworkRecovery.value = SystemMessagePageResult(
                    "",
                    0,
                    null,
                    false,
                    e?.toString() ?: "request api getSystemMessage error",
                    true
                )
            }
        })
    }

    /**
     * For example, with cursor "abc" the reload is sent with "", and a failure restores "abc" so
     * paging can continue from there.
     */
    fun refreshFirstPage() {
        // Clearing the flag lets the reload go through even while a page load is running; the
        // older callback is then disposed in requestSystemMessagePage.
        requesting = false
        previousCursor = cursor
        cursor = ""
        requestSystemMessagePage()
    }

    fun requestSystemMessagePage() {
        // Concurrent page loads are dropped rather than queued. Only refreshFirstPage bypasses
        // this.
        if (requesting) {
            Logger.log(TAG) { "requestSystemMessagePage()->isRequesting, skip!" }
            return
        }
        requesting = true
        // The old callback's isDisposed checks then drop its response, so it cannot publish or
        // clear requesting for the newer request.
        systemMessageCall?.dispose()
        systemMessageCall =
            object : DisposableCallback<KoBean<SystemMessagePageResult>>() {

                override fun onSuccess(bean: KoBean<SystemMessagePageResult>?) {
                    if (isDisposed()) {
                        Logger.log(TAG) { "requestSystemMessagePag()->onSuccess(), isDisposed, skip!" }
                        return
                    }
                    if (bean != null) {
                        Logger.log(TAG) {
                            "requestSystemMessagePage()->onSuccess(), " +
                                    "request api getSystemMessage success, " +
                                    "code = ${bean.code}, " +
                                    "listSize = ${bean.result.messageList?.size ?: 0}, " +
                                    "cursor = ${bean.result.cursor}"
                        }
                        if (bean.code == 0) {
                            val result = bean.result
                            result.success = true
                            result.errorMsg = null
                            // firstPage is worked out before cursor is advanced two lines below,
                            // so it describes the request that was sent and not the next one.
                            result.firstPage = if (cursor.isNotEmpty()) false else true
                            systemMessagePage.value = result
                            // The next call to requestSystemMessagePage continues from this
                            // cursor.
                            cursor = bean.result.cursor
                        } else {
                            val result = bean.result
                            result.success = false
                            result.errorMsg = "code error, code = ${bean.code}"
                            result.firstPage = if (cursor.isNotEmpty()) false else true
                            systemMessagePage.value = result
                            // A failed first-page load falls back to the cursor used before the reset
                            if (cursor.isEmpty()) {
                                // After a non-first page fails, the cursor is kept, so a retry
                                // asks for that same page again.
                                cursor = previousCursor
                            }
                        }
                    } else {
                        Logger.log(TAG) {
                            "requestSystemMessagePage()->onSuccess(), " +
                                    "request api getSystemMessage success, but response bean is null!"
                        }
                        systemMessagePage.value = SystemMessagePageResult(
                            "",
                            0,
                            null,
                            false,
                            "request api getSystemMessage success, but response bean is null!",
                            if (cursor.isNotEmpty()) false else true
                        )
                        if (cursor.isEmpty()) {
                            cursor = previousCursor
                        }
                    }
                    // Reached only when the callback is not disposed; a disposed callback leaves
                    // the flag to the request that replaced it.
                    requesting = false
                }

                override fun onFailure(e: Throwable?) {
                    if (isDisposed()) {
                        Logger.log(TAG) { "requestSystemMessagePage()->onFailure(), isDisposed, skip!" }
                        return
                    }
                    Logger.log(TAG) {
                        "requestSystemMessagePage()->onFailure(), ${e?.toString() ?: "request api getSystemMessage error"}"
                    }
                    systemMessagePage.value = SystemMessagePageResult(
                        "",
                        0,
                        null,
                        false,
                        e?.toString() ?: "request api getSystemMessage error",
                        if (cursor.isNotEmpty()) false else true
                    )
                    if (cursor.isEmpty()) {
                        cursor = previousCursor
                    }
                    // Transport failures follow the same cursor fallback as error codes, and then
                    // allow the next request.
                    requesting = false
                }
            }

        // The cursor is read when the request is sent, and the callback reads it again when the
        // response arrives.
        messageRepository.loadMessagePage(cursor, systemMessageCall!!)
    }
}
