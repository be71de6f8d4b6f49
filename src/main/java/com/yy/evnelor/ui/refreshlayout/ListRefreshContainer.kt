/*
 * Declares the calls a screen uses to drive a pull-to-refresh list. These are toggling refresh and
 * load-more, registering their listeners, showing or hiding the list, and reporting errors, empty
 * results and the end of each load.
 */
package com.yy.evnelor.ui.refreshlayout

/**
 * 列表刷新容器
 */
interface ListRefreshContainer {

    fun finishRefresh()

    fun setLoadMoreVisibility(visibility: Int)

    fun setEnableLoadMore(enable: Boolean)

    fun setEnableRefresh(enable: Boolean)

    fun setOnRefreshListener(listener: OnRefreshListener)

    fun setOnLoadMoreListener(listener: OnLoadMoreListener)

    fun setViewVisibility(isVisibility: Boolean, isGone: Boolean = false)

    fun showError(isRefresh: Boolean, hasData: Boolean)

    fun showLoadMoreError()

    fun showNoData()

    fun updateFinish(hasNext: Boolean)

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }
}
