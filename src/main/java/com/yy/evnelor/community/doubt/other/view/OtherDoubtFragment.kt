/*
 * Shows another user's asked questions in a pull-to-refresh list that loads further pages on
 * scroll. The arguments supply the user id. initView builds the refresh container, title bar and
 * footer adapter once, then starts the first load. Every load goes through the view model, and the
 * observer registered in onCreate turns each result into list items: a first page clears and
 * rebuilds the shared items list, and later pages append to it. Realtime question updates arriving
 * through the event bus replace the matching item's data in place once the fragment is resumed.
 */
package com.yy.evnelor.community.doubt.other.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.doubt.bean.QuestionListRealTime as QuestionRealtimeUpdate
import app.community.doubt.item.AskedDoubtsCountItem
import app.community.doubt.item.MyDoubtItem
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.other.presenter.IOtherDoubtPresenter
import com.yy.evnelor.community.doubt.other.presenter.OtherDoubtPresenter
import com.yy.evnelor.community.doubt.other.vm.OtherDoubtViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 * 显示其他用户提问列表的Fragment.
 */
@PresenterAttach(pClass = OtherDoubtPresenter::class)
class OtherDoubtFragment : LoginStateFragment<IOtherDoubtPresenter, IOtherDoubtFragmentView>(),
    IOtherDoubtFragmentView {

    private var refreshLayoutContainer: RefreshLayoutContainer? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null
    /**
     * Read from the arguments and passed to every load; it stays 0 when no arguments are given.
     */
    private var otherUserId: Long = 0
    /**
     * Cleared only at the end of initView, so later calls return at once instead of adding
     * listeners and loading again.
     */
    private var needInitView = true
    private val viewModel by viewModels<OtherDoubtViewModel>()
    /**
     * Backing list shared with the adapter: the observer and the realtime handler change it
     * directly, then notify the adapter.
     */
    private var items = ArrayList<CommonRenderItem>()


    override fun getStatusBarColor(): Int {
        return -1
    }

    override fun parseArguments(arguments: Bundle?) {
        super.parseArguments(arguments)
        arguments?.let {
            otherUserId = it.getLong("other_user_id")
            it.getString("other_user_name")
        }
    }

    override fun onLogout() {
        super.onLogout()
        // Logging out closes this screen.
        finish()
    }

    override fun initView() {
        if (!needInitView) {
            return
        }
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.mOtherDoubtRefreshLayout)
        val recyclerView = view?.findViewById<SwipeRecyclerView>(R.id.mOtherDoubtRecyclerView)
        // The !! makes a missing refresh layout or recycler view fail here rather than on first
        // use.
        refreshLayoutContainer = RefreshLayoutContainer(refreshLayout!!, recyclerView!!)
        refreshLayoutContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                // Pull to refresh reloads without the full-screen loading view, because the
                // refresh indicator is already showing.
                loadData(false)
            }
        })

        refreshLayoutContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }

        })

        val titleBar = view?.findViewById<TitleBarView>(R.id.mOtherDoubtsTitleBar)
        titleBar?.apply {
            applyDefaultStyle()

            setOnLeftClickListener {
                finish()
            }
        }

        adapter = FooterAdapter(
            items,
            arrayOf(
                AskedDoubtsCountItem::class.java,
                MyDoubtItem::class.java
            ),
            this
        )

        recyclerView?.setLoadMoreView(adapter?.loadMoreView, 2);

        recyclerView?.setAdapter(adapter);

        // The first load shows the loading view, and the flag is cleared only after it has been
        // started.
        loadData(true)

        needInitView = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.other_doubt, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so realtime messages follow the
        // fragment's whole lifetime rather than its view's.
        EventBus.register(this)

        observeViewModel()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    private fun observeViewModel() {

        // Every result hides the loading view first, whether it succeeded or failed.
        viewModel.result.observe(this, Observer { quesListInfo ->
            hideLoading()
            if (quesListInfo.success) {
                view?.findViewById<TitleBarView>(R.id.mOtherDoubtsTitleBar)?.let {
                    it.setTitle("${quesListInfo.queryUserInfo?.nickName} ${getString(R.string.Doubts)}")
                }
                // hasNext == 1 tells the container that more pages remain; any other value, such
                // as 0, ends load-more.
                refreshLayoutContainer?.updateFinish(quesListInfo.hasNext == 1)
                // A first page replaces the list. For example, total 12 with 10 questions gives 11
                // items: a count header at index 0, followed by 10 question items.
                if (quesListInfo.firstPage) {
                    items.clear()
                    val quesList = quesListInfo.quesList
                    // A null or empty first page leaves the list empty and shows the no-data view
                    // instead.
                    if (quesList.isNullOrEmpty()) {
                        showNoData()
                    } else {
                        items.add(AskedDoubtsCountItem(quesListInfo.total))
                        items.addAll(quesList.map { MyDoubtItem(it, quesListInfo.queryUserInfo) })
                    }
                    adapter?.notifyDataSetChanged()
                } else {
                    // Later pages append only question items, and the count header stays from the
                    // first page. A null list appends nothing, but the adapter is still notified.
                    quesListInfo.quesList?.forEach {
                        items.add(MyDoubtItem(it, quesListInfo.queryUserInfo))
                    }
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // A failed first page shows a retry view whose click reloads with the loading
                // view. A failed later page only marks load-more as failed.
                if (quesListInfo.firstPage) {
                    showErrorView()
                } else {
                    refreshLayoutContainer?.showLoadMoreError()
                }
            }
        })
    }

    private fun hideLoading() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.hideAll()
    }

    private fun showLoading() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.showLoading()
    }

    private fun showErrorView() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.showErrorMessage(
            listener = View.OnClickListener { loadData(true) })
    }

    private fun showNoData() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.showErrorWithIcon()
    }

    /**
     * 加载其他用户提问页面的数据
     * @param show 是否显示加载中视图
     */
    private fun loadData(show: Boolean) {
        // With no network, the toast is shown and any running refresh indicator is stopped so the
        // pull does not hang. No request is made in that case.
        if (NetworkToast.showIfNoNetwork()) {
            refreshLayoutContainer?.finishRefresh()
            return
        }
        if (show) {
            showLoading()
        }
        // loadMore passes an extra false here. The result's firstPage flag, not this call, decides
        // whether the list is replaced or appended.
        viewModel.loadQuestions(otherUserId)
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        // With no network, the footer shows its load-more error and no request is made.
        if (NetworkToast.showIfNoNetwork()) {
            refreshLayoutContainer?.showLoadMoreError()
        } else {
            viewModel.loadQuestions(otherUserId, false)
        }
    }

    // 收到提问的实时更新后，刷新列表中对应的提问项
    @MessageBinding
    fun retrieveRealTimeData(message: QuestionRealtimeUpdate) {
        // The work waits until the lifecycle is resumed, so the list changes and notifications
        // happen only while the screen is in front.
        lifecycleScope.launchWhenResumed {
            val item =
                adapter?.list?.firstOrNull { it is MyDoubtItem && it.doubtInfo.quesId == message.questionInfo.quesId }
            // When nothing matches, indexOf(null) yields -1, and the check below rejects it. A
            // null adapter yields null, which is also rejected.
            val index = adapter?.list?.indexOf(item)

            (item as? MyDoubtItem)?.apply {

                val data = message.questionInfo
                // The incoming message is changed before use: adoptRate is blanked and the best
                // answer is dropped, so the refreshed item carries no best answer.
                message.questionInfo.adoptRate = ""
                message.bestAnswerInfo = null
                data.bestAnswer = message.bestAnswerInfo
                // Replacing doubtInfo on the existing item keeps its position, and notifying only
                // that index redraws just that row.
                doubtInfo = data
                if (index != null && index >= 0) {
                    adapter?.notifyItemChanged(index)
                }

            }

        }
    }

}
