/*
 * Shows a paged history list with pull-to-refresh and load-more, asking its presenter for pages
 * and drawing whatever the presenter sends back through renderList, showNoData and showError. The
 * first onResume shows the loading view and requests page one. Later resumes only report the shown
 * item count to a statistics view model taken from the activity. A refresh can also come from the
 * shared should-refresh LiveData, from a login change or from the swipe gesture. Each of these
 * clears the list or re-enables load-more before asking for page one.
 */
package com.yy.evnelor.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginResult2
import app.evnelor.text.HistoryRefreshHolder
import app.history.note.HistoryEventMessage
import app.evnelor.text.util.log.Logger
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.HistoryShouldRefreshViewModel
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.MyDoubtsFragment
import com.yy.evnelor.history.entity.HistoryEntityData
import com.yy.evnelor.history.view.HistoryListView
import com.yy.evnelor.mistakes.list.MistakesTotalCountViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

@PresenterAttach(
    pClass = HistoryFragmentPresenter::class
)
class HistoryFragment :
    LoginStateFragment<IHistoryFragmentPresenter, IHistoryFragmentView>()
    , IHistoryFragmentView, ListRefreshContainer.OnRefreshListener, ListRefreshContainer.OnLoadMoreListener {

    private var rootView: ViewGroup? = null
    private var recyclerView: SwipeRecyclerView? = null
    private var listView: HistoryListView? = null
    private var refreshContainer: ListRefreshContainer? = null
    private var loadingView: LoadingOrErrorView? = null
    var statisticViewModel: HistoryStatisticViewModel? = null
    /**
     * Set on the first resume, so the initial full-screen load happens once per fragment instance.
     */
    private var loaded = false

    private val mistakesTotalCountViewModel: MistakesTotalCountViewModel by lazy {
        ViewModelProviders.of(this).get(MistakesTotalCountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The statistics view model is scoped to the activity, not this fragment, and stays null
        // when there is no activity; when nested in MyDoubtsFragment its source is taken from the
        // parent's getReportFrom.
        this.statisticViewModel = activity?.let {
            it.viewModels<HistoryStatisticViewModel>().value.apply {
                val parent = parentFragment
                if (parent is MyDoubtsFragment) {
                    source = parent.getReportFrom()
                }
            }
        }
        // Publishes this fragment's view model through a static holder; observeRefreshEvents reads
        // the holder, so it must run after this assignment.
        HistoryRefreshHolder.viewModel = ViewModelProviders.of(this).get(
            HistoryShouldRefreshViewModel::class.java)
        initData()
        observeRefreshEvents()
        observeMistakesCount()
        // Registered in onCreate and unregistered in onDestroy, so the @MessageBinding handler
        // lives as long as the fragment, not just its view.
        EventBus.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The inflated view is reused when the view is recreated and is dropped only in onDetach,
        // so the list keeps its rows.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_history, container, false) as ViewGroup
        }
        return rootView
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        rootView = null
    }

    override fun onResume() {
        super.onResume()
        loadOrRefreshStatistics()
    }

    // The first resume loads the list; later ones only report the number of shown items.
    private fun loadOrRefreshStatistics() {
        if (loaded.not()) {
            loaded = true
            showLoading()
            requestHistory()
        } else {
            // One row is left out of the count when hasTotalItem is true: five items report 4,
            // while a missing listView reports 0.
            val count = listView?.run {
                val itemCount = getItemCount()
                if (itemCount > 0 && hasTotalItem()) itemCount - 1 else itemCount
            } ?: 0
            statisticViewModel?.reportCount(count)
        }
    }

    override fun onStop() {
        // Ends any running refresh indicator so it is not left spinning when the fragment comes
        // back.
        refreshContainer?.finishRefresh()
        super.onStop()
    }

    private fun observeRefreshEvents() {
        HistoryRefreshHolder.viewModel?.shouldRefresh?.observe(this, Observer<Boolean> {
            // Only a true value triggers; the old rows and count are cleared first, so the new
            // page one does not mix with them.
            if (it) {
                clearData()
                requestHistory(true)
            }
        })
    }

    private fun observeMistakesCount() {
        mistakesTotalCountViewModel.getTotalCountLiveData().observe(this, Observer {
            // A null total is ignored rather than rendered.
            listView?.renderTotal(it ?: return@Observer)
        })
        mistakesTotalCountViewModel.requestTotalCount()
    }

    private fun clearData() {
        listView?.requestClear()
        statisticViewModel?.clearCount()
    }

    private fun requestHistory(isRefresh: Boolean = true) {
        presenter.getHistoryData(isRefresh)
    }

    override fun renderList(isRefresh: Boolean, hasNext: Boolean, historyEntityDatas: List<HistoryEntityData>) {
        Logger.info(TAG, {"renderList isRefresh=$isRefresh hasNext=$hasNext"})
        loadingView?.hideAll()
        // A refresh replaces the rows and reports the first page's size; a load-more page only
        // adds its size to the running count.
        if (isRefresh) {
            clearData()
            statisticViewModel?.reportIfEnabled(historyEntityDatas.size)
        }
        statisticViewModel?.addCount(historyEntityDatas.size)
        listView?.renderHistory(historyEntityDatas)
        refreshContainer?.updateFinish(hasNext)
    }

    override fun showError(isRefresh: Boolean, errorMsg: String) {
        Logger.info(TAG, {"showError: $isRefresh $errorMsg"})
        // The second argument is true when the loading view is hidden, meaning the list itself is
        // on screen.
        refreshContainer?.showError(isRefresh, loadingView?.visibility != View.VISIBLE)
        // Only a failed refresh while the full-screen loading view is up gets a retry action,
        // which shows loading again and requests page one.
        if (isRefresh && loadingView?.visibility == View.VISIBLE) {
            loadingView?.showErrorMessage(listener = View.OnClickListener {
                showLoading()
                requestHistory()
            })
        }
        // The same fixed toast appears for every error, whatever errorMsg says.
        ToastUtils.showToast(context, "Please check your internet connection", Toast.LENGTH_SHORT)
    }

    fun showLoading() {
        Logger.info(TAG, {"showLoading"})
        loadingView?.showLoading()
    }

    override fun showNoData() {
        Logger.info(TAG, {"showNoData"})
        clearData()
        refreshContainer?.showNoData()
        loadingView?.showErrorWithIcon()
        statisticViewModel?.addCount(0)
        // Load-more stays off for an empty list until onRefresh turns it back on.
        refreshContainer?.setEnableLoadMore(false)
    }

    override fun onFirstPageNoDataOrError() {
        statisticViewModel?.reportIfEnabled(0)
    }

    override fun initView() {
        view?.findViewById<TitleBarView>(R.id.title_bar_view)?.visibility = View.GONE
        statisticViewModel?.observeCountOnce(this)
        // Because recyclerView stays set once found, the view lookups and listener setup run only
        // once per instance.
        if (recyclerView == null) {
            recyclerView = rootView?.findViewById(R.id.history_recycleview)
            loadingView = rootView?.findViewById(R.id.history_loading_or_error_view)
            rootView?.let {
                val refreshLayout: SwipeRefreshLayout = it.findViewById(R.id.history_refresh_layout)
                val recyclerView:SwipeRecyclerView = it.findViewById(R.id.history_recycleview)
                refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)
            }
            listView = HistoryListView(this, recyclerView)
            refreshContainer?.setOnLoadMoreListener(this)
            refreshContainer?.setOnRefreshListener(this)
        }
    }

    override fun onLoadMore() {
        requestHistory(false)
    }

    override fun onRefresh() {
        // Undoes the load-more disabling done by showNoData before requesting page one.
        refreshContainer?.setEnableLoadMore(true)
        requestHistory()
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun skipHandleStatusTextColor(): Boolean {
        return true
    }

    override fun onLoginStateChanged(oldResult: LoginResult2?, newResult: LoginResult2?) {
        super.onLoginStateChanged(oldResult, newResult);
        // Any login change reloads the list from page one.
        onRefresh()
    }

    @MessageBinding
    fun onHistoryItemClick(event: HistoryEventMessage) {
        // Clicking a history item ends any refresh still in progress.
        refreshContainer?.finishRefresh()
    }

    companion object {
        private const val TAG = "HistoryFragment"
    }
}
