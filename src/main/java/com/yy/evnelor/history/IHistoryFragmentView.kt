/*
 * View contract for history: renders a page of entries, flagged as first page and as having more,
 * or shows empty or error states.
 */
package com.yy.evnelor.history

import com.yy.evnelor.history.entity.HistoryEntityData
import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IHistoryFragmentView : IMvpView {
    fun showNoData()
    fun showError(refresh: Boolean, netMessage: String)
    fun onFirstPageNoDataOrError()
    fun renderList(
        firstPage: Boolean,
        hasNext: Boolean,
        items: List<HistoryEntityData>
    )

}
