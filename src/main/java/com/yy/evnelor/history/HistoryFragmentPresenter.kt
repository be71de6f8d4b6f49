/*
 * Fetches history pages through HistoryViewModel and passes each outcome to the view. A refresh
 * always asks for page 1, while load-more asks for the stored pageNumber, which only successful
 * responses advance. An empty page 1 goes to showNoData and onFirstPageNoDataOrError. A null bean
 * or non-zero code goes to showError, and also to onFirstPageNoDataOrError on a refresh. A
 * transport failure only calls showError.
 */
package com.yy.evnelor.history

import app.evnelor.text.RuntimeContext
import app.evnelor.text.util.log.Logger
import app.mvp.MvpPresenter
import app.evnelor.text.util.network.LoginChecker
import com.yy.evnelor.component.http.ICallBack
import com.yy.evnelor.component.http.KoBean
import com.yy.evnelor.history.entity.HistoryEntity
import com.yy.evnelor.manager.EvneLorManager

class HistoryFragmentPresenter :
    MvpPresenter<IHistoryFragmentView>(),
    IHistoryFragmentPresenter {
    val TAG = "HistoryFragmentPresenter"

    private val historyViewModel by lazy {
        HistoryViewModel()
    }

    /**
     * The next page to request: after a successful response for page 2 it becomes 3.
     */
    private var pageNumber = 1

    override fun getHistoryData(isRefresh: Boolean) {
        // Offline, no request is made and onFirstPageNoDataOrError is not called.
        if (!LoginChecker.isNetworkAvailable(RuntimeContext.appContext)) {
            view.showError(isRefresh, "")
            return
        }
        historyViewModel.getHistoryData(if(isRefresh) 1 else pageNumber, object: ICallBack<KoBean<HistoryEntity>> {
            override fun onSuccess(bean:KoBean<HistoryEntity>?) {
                // A code of 0 marks success; a null bean is handled as an error with the message
                // "error".
                if (null != bean && bean.code == 0) {
                    pageNumber = bean.result.page + 1
                    // Only an empty page 1 counts as no data; an empty later page is rendered
                    // normally with its hasNext flag.
                    if (bean.result.data.size == 0 && bean.result.page == 1) {
                        view.showNoData()
                        view.onFirstPageNoDataOrError()
                    } else {
                        view.renderList(isRefresh, bean.result.hasNext == 1, bean.result.data)
                    }
                } else {
                    val message = bean?.msg ?: "error"
                    view.showError(isRefresh, message)
                    // Load-more errors skip this call, so only a failed first page is reported
                    // here.
                    if (isRefresh){
                        view.onFirstPageNoDataOrError()
                    }
                }
            }

            override fun onFailure(e: Throwable?) {
                Logger.error(TAG) { "onError $e" }
                view.showError(isRefresh, e?.message ?: "fail")
            }
        })
    }

    /**
     * Opens the result screen with the source "history", the question ids and the image URL.
     */
    override fun goToDetail(quesIds: String, imgUrl: String, position: Int, total: Int) {
        EvneLorManager.navService.run {
            startResult("history", quesIds, imgUrl)
        }
    }
}
