/*
 * Stacks a pull-to-refresh list and a loading/error overlay in one FrameLayout and switches
 * between them. The SwipeRecyclerView sits inside the SwipeRefreshLayout, and a
 * RefreshLayoutContainer wraps the pair to handle the refresh and load-more listeners and the
 * finishing. Loading and error states hide the list through that container and show the overlay. A
 * finished update or a refresh error shows the list again and hides the overlay.
 */
package com.yy.evnelor.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer

class RefreshLoadingRecyclerView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    val mSwipeRefreshLayout: SwipeRefreshLayout = SwipeRefreshLayout(context)
    val swipeRecyclerView = SwipeRecyclerView(context)

    private val loadingOrErrorView = LoadingOrErrorView(context)
    /**
     * Holds the refresh and load-more state of the two views above; each show and finish method
     * goes through it.
     */
    private var refreshContainer: ListRefreshContainer = RefreshLayoutContainer(mSwipeRefreshLayout, swipeRecyclerView)

    init {
        mSwipeRefreshLayout.isFocusableInTouchMode = true
        mSwipeRefreshLayout.isFocusable = true
        mSwipeRefreshLayout.addView(swipeRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(mSwipeRefreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Added last, so the overlay draws above the list.
        addView(loadingOrErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun showRefreshError() {
        refreshContainer.setViewVisibility(true)
        // Keeps the list on screen and reports the failure through the container rather than the
        // full-page overlay, then ends the refresh.
        refreshContainer.showError(false, true)
        refreshContainer.finishRefresh()
        loadingOrErrorView.hideAll()
    }

    fun showLoadingPage() {
        loadingOrErrorView.showLoading()
        refreshContainer.setViewVisibility(false)
    }

    fun setLayoutManager(lm: RecyclerView.LayoutManager) {
        swipeRecyclerView.layoutManager = lm
    }

    fun setOnLoadMoreListener(loadMoreListener: ListRefreshContainer.OnLoadMoreListener) {
        refreshContainer.setOnLoadMoreListener(loadMoreListener)
    }

    fun setOnRefreshListener(refreshListener: ListRefreshContainer.OnRefreshListener) {
        refreshContainer.setOnRefreshListener(refreshListener)
    }

    /**
     * Sets the default manager only when none is set, so one from setLayoutManager wins; the
     * default is still built on each call that omits the argument.
     */
    fun ensureLayoutManager(lm: RecyclerView.LayoutManager = RecyclerViewNoBugLinearLayoutManager(context)) {
        if (swipeRecyclerView.layoutManager == null) {
            swipeRecyclerView.layoutManager = lm
        }
    }


    /**
     * Hides the list and shows a message on the overlay, with a fixed default color and the
     * network-error string as the default text.
     */
    fun showErrorMessage(@ColorInt color : Int = Color.parseColor("#5D5D5D"), listener: View.OnClickListener? = null, message: String = context.getString(R.string.net_error_tip)) {
        refreshContainer.setViewVisibility(false)
        loadingOrErrorView.showErrorMessage(color, listener, message)
    }

    /**
     * @param isServerError 是否为服务端错误（否则按网络错误提示）
     */
    fun showErrorTip(@ColorInt color : Int = Color.parseColor("#5D5D5D"), listener: View.OnClickListener? = null, isServerError: Boolean) {
        refreshContainer.setViewVisibility(false)
        loadingOrErrorView.showErrorTip(color, listener, isServerError)
    }

    /**
     * Ends a load: the list comes back, hasNext goes to the container, and the overlay clears.
     */
    fun finishUpdate(hasNext: Boolean) {
        refreshContainer.setViewVisibility(true)
        refreshContainer.updateFinish(hasNext)
        loadingOrErrorView.hideAll()
    }

    /**
     * Hides the list and shows the overlay's error state with an icon.
     */
    fun showErrorPage() {
        refreshContainer.setViewVisibility(false)
        loadingOrErrorView.showErrorWithIcon()
    }
}
