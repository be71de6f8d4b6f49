/*
 * Presenter contract for the history window: loading history pages and opening one entry's detail.
 */
package com.yy.evnelor.history

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

interface IHistoryFragmentPresenter : IMvpWindowPresenter<IHistoryFragmentView> {
    fun getHistoryData(refresh: Boolean)

    fun goToDetail(historyId: String, uid: String, imageWidth: Int, imageHeight: Int)
}
