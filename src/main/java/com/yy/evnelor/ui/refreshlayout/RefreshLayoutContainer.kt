/*
 * Implements `ListRefreshContainer` by splitting the work between two views. The
 * `SwipeRefreshLayout` owns the pull-down spinner and its listener, and the `SwipeRecyclerView`
 * owns load-more state. `setViewVisibility` always changes both views together and stops the
 * spinner when hiding. `updateFinish` and `showNoData` therefore always stop the spinner, while
 * `showError` stops it only for a refresh or when there is no data.
 */
package com.yy.evnelor.ui.refreshlayout

import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.evnelor.text.util.log.Logger

import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R

class RefreshLayoutContainer(private val mRefreshLayout: SwipeRefreshLayout,
                             private val mRecyclerView: SwipeRecyclerView) : ListRefreshContainer {

    companion object {
        private const val TAG = "SmartRefreshLayoutRefreshContainer"
    }

    init {
        // Sets the spinner to the two color resources.
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.half_colorPrimary)
    }

    /**
     * Not part of the interface, so callers need this concrete type to query load-more state.
     */
    fun isLoadingMore(): Boolean {
        return mRecyclerView.isLoading()
    }

    override fun finishRefresh() {
        Logger.info(TAG) { "finishRefresh" }
        if (mRefreshLayout.isRefreshing) {
            mRefreshLayout.isRefreshing = false
        }
    }

    override fun setEnableLoadMore(enable: Boolean) {
        Logger.info(TAG) { "setEnableLoadMore $enable" }
        mRecyclerView.setEnabledLoadMore(enable)
    }

    override fun setEnableRefresh(enable: Boolean) {
        Logger.info(TAG) { "setEnableRefresh" }
        // Disabling refresh also clears any spinner already running.
        mRefreshLayout.isEnabled = enable
        if (!enable) {
            finishRefresh()
        }
    }

    override fun setLoadMoreVisibility(visibility: Int) {
        mRecyclerView.setLoadMoreVisibility(visibility)
    }

    override fun setOnLoadMoreListener(loadMoreListener: ListRefreshContainer.OnLoadMoreListener) {
        // Wraps the interface listener in a lambda for the recycler's own callback.
        mRecyclerView.setLoadMoreListener { loadMoreListener.onLoadMore() }
    }

    override fun setOnRefreshListener(refreshListener: ListRefreshContainer.OnRefreshListener) {
        mRefreshLayout.setOnRefreshListener { refreshListener.onRefresh() }
    }

    /**
     * When hidden, both views become GONE if `isGone` is true, else INVISIBLE:
     * `setViewVisibility(false)` keeps their space, while `showNoData` passes true and collapses
     * them.
     */
    override fun setViewVisibility(isVisibility: Boolean, isGone: Boolean) {
        Logger.info(TAG) { "setViewVisibility $isVisibility $isGone" }
        with(mRefreshLayout) {
            if (isVisibility) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = if (isGone) View.GONE else View.INVISIBLE
            }
        }
        with(mRecyclerView) {
            if (isVisibility) {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }
            } else {
                visibility = if (isGone) View.GONE else View.INVISIBLE
            }
        }
        if (!isVisibility) {
            finishRefresh()
        }
    }

    override fun showError(isRefresh: Boolean, hasData: Boolean) {
        Logger.info(TAG) { "showError isRefresh=$isRefresh hasData=$hasData" }
        // For example, `showError(false, false)` hides both views as GONE, which also stops the
        // spinner, then marks the list as having no more data.
        if (!hasData) {
            setViewVisibility(false, true)
        }
        if (isRefresh) {
            finishRefresh()
        } else {
            showLoadMoreError()
        }
    }

    override fun showLoadMoreError() {
        Logger.info(TAG) { "showLoadMoreError" }
        // A load-more failure is reported to the recycler as no more data.
        mRecyclerView.setNoMoreData()
    }

    override fun showNoData() {
        Logger.info(TAG) { "showNoData" }
        setViewVisibility(false, true)
    }


    override fun updateFinish(hasNext: Boolean) {
        Logger.info(TAG) { "updateData hasNext=$hasNext" }
        // Shows the views, stops the spinner, then passes `hasNext` to the recycler's
        // `finishLoadMore`.
        setViewVisibility(true)
        finishRefresh()
        mRecyclerView.finishLoadMore(hasNext)
    }
}
