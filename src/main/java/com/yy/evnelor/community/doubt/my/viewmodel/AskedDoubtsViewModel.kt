/*
 * Loads the user's asked doubts page by page using a cursor, and publishes every outcome, success
 * or failure, to askedDoubtsPage. requestAskedDoubtsPage passes the current cursor and a new
 * DisposableCallback to the repository. The callback sets success, errorMsg and firstPage on the
 * result, moves the cursor forward on success and clears requesting. refresh saves the cursor in
 * lastCursor and restarts from the first page. The callbacks and deleteQuestion write
 * LiveData.value directly, so they must run on the main thread.
 */
package com.yy.evnelor.community.doubt.my.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.my.repository.bean.AskedQuesResult
import com.yy.evnelor.component.http.KoBean
import doubt.asked.AskedDoubtRepository
import core.lib.foundation.util.callback.DisposableCallback
import app.evnelor.text.util.log.Logger
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AskedDoubtsViewModel : ViewModel() {

    // 当前请求的回调
    private var pageCallback: DisposableCallback<KoBean<AskedQuesResult>>? = null

    // 回调数据的LiveData
    val askedDoubtsPage by lazy {
        MutableLiveData<AskedQuesResult>()
    }

    // 仓库
    private val askedDoubtsRepository by lazy {
        AskedDoubtRepository()
    }

    // 正在请求，请求中时跳过新的请求
    private var requesting = false

    // 是否已上报加载更多埋点
    private var loadMoreReported: Boolean = false

    // 分页cursor，为空时表示首页
    private var cursor: String = ""

    // 上次分页cursor
    private var lastCursor: String = ""

    // 上个页面，默认是profile
    var source: String = "profile"

    // 在该看版，默认是已提问
    private val pageType = "asked"

    /**
     * 加载已提问
     *
     */
    fun requestAskedDoubtsPage() {
        // A call made while a load is in flight makes no request; only refresh clears the flag
        // early.
        if (requesting) {
            Logger.log(TAG) {
                "requestAskedDoubtsPage()->isRequesting, skip!"
            }
            return
        }
        requesting = true
        // When refresh has cleared requesting during a load, this stops the older response from
        // overwriting the page or the cursor.
        pageCallback?.dispose()
        pageCallback = object : DisposableCallback<KoBean<AskedQuesResult>>() {
            override fun onSuccess(response: KoBean<AskedQuesResult>?) {
                if (isDisposed()) {
                    Logger.log(TAG) {
                        "requestAskedDoubtsPage()->onSuccess(), isDisposed, skip!"
                    }
                    return
                }
                if (response != null) {
                    Logger.log(TAG) {
                        "result:${response.result}"
                    }
                    if (response.code == 0) {
                        askedDoubtsPage.value = response.result.apply {
                            success = true
                            errorMsg = null
                            // This is read before the cursor moves forward on the next line, so it
                            // describes the page just loaded: if the cursor is "", firstPage is
                            // true, and the cursor then becomes the cursor from the response.
                            firstPage = this@AskedDoubtsViewModel.cursor.isEmpty()
                        }
                        cursor = response.result.cursor
                    } else {
                        askedDoubtsPage.value = response.result.apply {
                            success = false
                            errorMsg = "code error, code = ${response.code}"
                            firstPage = this@AskedDoubtsViewModel.cursor.isEmpty()
                        }
                        // A failed first-page load restores the cursor that refresh saved: if the
                        // cursor was "c2", refresh sets lastCursor to "c2" and the cursor to "",
                        // and this sets it back to "c2".
                        if (cursor.isEmpty()) {
                            cursor = lastCursor
                        }
                    }
                } else {
                    Logger.log(TAG) {
                        "requestAskedDoubtsPage()->onSuccess(), request api getMyAskedQues success, but response bean is null!"
                    }
                    // Built with success false and a null question list; firstPage follows the
                    // cursor that was current when the request was made.
                    askedDoubtsPage.value = AskedQuesResult(
                        0, "", 0, null, false,
                        "request api getMyAskedQues success, but response bean is null!",
                        cursor.isEmpty()
                    )
                    if (cursor.isEmpty()) {
                        cursor = lastCursor
                    }
                }
                requesting = false
            }

            override fun onFailure(e: Throwable?) {
                if (isDisposed()) {
                    Logger.log(TAG) {
                        "requestAskedDoubtsPage()->onFailure(), isDisposed, skip!"
                    }
                    return
                }
                Logger.log(TAG) {
                    "requestAskedDoubtsPage()->onFailure(), ${e?.toString()
                        ?: "request api getMyAskedQues error"}"
                }

                askedDoubtsPage.value = AskedQuesResult(
                    0, "", 0, null, false,
                    e?.toString() ?: "request api getMyAskedQues error",
                    cursor.isEmpty()
                )
                if (cursor.isEmpty()) {
                    cursor = lastCursor
                }
                requesting = false
            }

        }
        // Never null here, because it was assigned just above.
        askedDoubtsRepository.loadAskedDoubts(cursor, pageCallback!!)
    }

    /**
     * 下拉刷新
     *
     */
    fun refresh() {
        // Clearing the flag lets a refresh start even while a page load is running.
        requesting = false
        lastCursor = cursor
        cursor = ""
        requestAskedDoubtsPage()
    }

    /**
     * 上拉加载更多时上报埋点，只上报一次
     *
     */
    fun loadMore(dataSize: Int) {
        // No page is fetched here; the event is sent at most once for each ViewModel instance.
        if (!loadMoreReported) {
            loadMoreReported = true
            reportLoadEvent(dataSize)
        }
    }

    // 上报页面上拉加载更多埋点
    private fun reportLoadEvent(dataSize: Int) {
        EventReporter.report(
            EventBuilder.create()
                .eventId("10011").label("0023")
                .put("key1", source)
                .put("key2", pageType)
                .put("key3", dataSize.toString())
        )
    }

    /**
     * 删除问题
     *
     */
    fun deleteQuestion(id: Long) {
        // Runs on the main thread, like the page callbacks; exceptions in the block are only
        // printed by ExceptionPrinter.
        viewModelScope.launch(Dispatchers.Main + ExceptionPrinter(CoroutineExceptionHandler.Key)) {
            // Edits the list held by the current result in place and removes the first item whose
            // quesId matches.
            if (!askedDoubtsPage.value?.quesList.isNullOrEmpty()) {
                val list = askedDoubtsPage.value?.quesList as ArrayList<DoubtItemInfo>
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().quesId == id) {
                        iterator.remove()
                        break
                    }
                }
                // The total never goes below 0: 1 becomes 0, and 0 would become -1 and is set back
                // to 0.
                askedDoubtsPage.value?.total = askedDoubtsPage.value?.total?.minus(1) ?: 0
                askedDoubtsPage.value?.let {
                    if (it.total < 0) {
                        it.total = 0
                    }
                }
                // The same object is posted again so that observers see the shortened list;
                // success and firstPage keep their values from the last load.
                askedDoubtsPage.postValue(askedDoubtsPage.value)
            }
        }
    }

    companion object {
        private const val TAG = "AskedDoubtsViewModel"
    }

    /**
     * It is registered under CoroutineExceptionHandler.Key, so it serves as the scope's exception
     * handler and only prints the stack trace.
     */
    private class ExceptionPrinter(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
