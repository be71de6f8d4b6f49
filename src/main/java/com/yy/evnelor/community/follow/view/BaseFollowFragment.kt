/*
 * Base fragment for follow lists. It reads query id, mine flag and source from its arguments, and
 * builds a pull-to-refresh list in initView. Subclasses implement refresh and loadMore to request
 * pages. Each page arrives through the followViewModel.result observer registered in onCreate,
 * which either shows an error or appends FollowContentItem rows to renderItems and redraws the
 * adapter. A first-page result clears renderItems first, so the list holds the pages loaded since
 * then.
 */
package com.yy.evnelor.community.follow.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.evnelor.login.login.LoginStateFragment
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.vm.FollowReportViewModel
import com.yy.evnelor.community.follow.vm.FollowViewModel
import com.yy.evnelor.infrastructure.mvp.IMvpView
import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import app.toast.footer.FooterAdapter
import follow.action.item.FollowContentItem
import kotlinx.android.synthetic.main.follow_layout.*

abstract class BaseFollowFragment<P : IMvpWindowPresenter<in V>, V : IMvpView> :
    LoginStateFragment<P, V>() {
    // Assigned by subclasses; while it is null, renderItems still changes but nothing is redrawn.
    var adapter: FooterAdapter<CommonRenderItem>? = null
    // Created in initView; earlier calls through it are skipped by the null-safe calls.
    var refreshContainer: RefreshLayoutContainer? = null
        private set
    // Stays 0 unless the arguments carry query_id.
    var queryId: Long = 0
        private set
    // Backing rows for the adapter, filled only by the result observer.
    val renderItems = arrayListOf<CommonRenderItem>()
    var from: String = ""
        private set

    val reportViewModel by viewModels<FollowReportViewModel>()
    val followViewModel by viewModels<FollowViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any refresh can run, with the fragment as lifecycle
        // owner.
        observeFollowState()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.follow_layout, container, false)
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.let {
            queryId = bundle.getLong("query_id")
            // Stored in the view model rather than the fragment; it reads false when the argument
            // is absent.
            followViewModel.mine.value = bundle.getBoolean("mine")
            from = bundle.getString("from") ?: ""
        }
    }

    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        finish()
        // Returning true marks the back press as handled after finishing.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showTip(tip: String) {
        mFollowLoading?.showErrorWithIcon(text = tip)
    }

    fun showLoading() {
        mFollowLoading?.showLoading()
    }

    fun hideLoading() {
        mFollowLoading?.hideAll()
    }

    override fun initView() {
        mFollowTitle?.setTitleSize(16)
        mFollowTitle?.setTitleStyle(Typeface.DEFAULT_BOLD)
        mFollowTitle?.setOnLeftClickListener {
            finish()
        }
        refreshContainer = RefreshLayoutContainer(
            mFollowRefreshLayout,
            mFollowSwipeRecycler
        )
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh skips the full loading overlay.
                refresh(false)
            }
        })
        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }
        })
    }

    private fun observeFollowState() {
        followViewModel.result.observe(this, { state ->
            hideLoading()
            val result = state.result
            // A null result is handled as a failed load. A first page gets a retry screen, and
            // later pages get a load-more error.
            if (result == null) {
                if (state.firstPage) {
                    mFollowLoading?.showErrorMessage(listener = View.OnClickListener {
                        // Retrying does show the loading overlay.
                        refresh(true)
                    })
                } else {
                    refreshContainer?.showLoadMoreError()
                }
            } else {
                if (state.firstPage) {
                    renderItems.clear()
                }
                // Paging continues only when hasNext equals 1, so 0 or any other value passes
                // false.
                refreshContainer?.updateFinish(result.hasNext == 1)
                // For example, a 20-row first page followed by a 20-row second page leaves 40
                // rows.
                renderItems.addAll(result.data.map { bean ->
                    FollowContentItem(bean)
                })
                adapter?.notifyDataSetChanged()
            }
        })
    }

    abstract fun refresh(withLoading: Boolean)

    abstract fun loadMore()

    companion object {

    }
}
