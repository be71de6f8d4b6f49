/*
 * Lists the questions the current user has asked, with a count header on top, pull-to-refresh,
 * paging and deletion. onCreate copies the entry source from the parent page's view model and
 * attaches the observers. initView wires the list, and initData asks for the first page. Every
 * page result rebuilds or extends the shared items list and then re-adds the header with the
 * total. A deletion starts with an id posted to the delete view model. It ends by removing the row
 * here and telling the list view model.
 */
package com.yy.evnelor.community.doubt.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.doubt.item.AskedDoubtsCountItem
import app.community.doubt.item.MyDoubtItem
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.my.viewmodel.AskedDoubtsViewModel
import com.yy.evnelor.community.doubt.my.viewmodel.MyDoubtsViewModel
import com.yy.evnelor.community.doubt.vm.QuestionDeleteViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.yylite.annotation.PresenterAttach

/**
 * 我的提问页的第一个tab：当前用户提过的问题列表.
 */
@PresenterAttach(pClass = AskedDoubtsPresenter::class)
class AskedDoubtsFragment : LoginStateFragment<AskedDoubtsPresenter, AskedDoubtsView>(), AskedDoubtsView {

    /**
     * Null until initView has found both views, so all calls on it are safe calls.
     */
    private var refreshLayoutContainer: RefreshLayoutContainer? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    /**
     * Changed in place, and every change is followed by an adapter notify.
     */
    private val items = ArrayList<CommonRenderItem>()
    private val viewModel by viewModels<AskedDoubtsViewModel>()
    private val questionDeleteViewModel by viewModels<QuestionDeleteViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_asked_doubts, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page the user came from is kept by the hosting MyDoubtsFragment.
        (parentFragment as? MyDoubtsFragment)?.let {
            // ViewModelProvider with the parent fragment as owner returns the parent's own
            // instance, so both pages see the same source.
            viewModel.source = ViewModelProvider(it).get(MyDoubtsViewModel::class.java).source
        }
        observeViewModel()
    }

    override fun initView() {
        // If either view is missing, no listeners or adapter are set.
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.mAskedDoubtsRefreshLayout) ?: return
        val recyclerView = view?.findViewById<SwipeRecyclerView>(R.id.mAskedDoubtsRecyclerView) ?: return
        refreshLayoutContainer = RefreshLayoutContainer(refreshLayout, recyclerView)
        refreshLayoutContainer?.setOnRefreshListener(ListRefreshContainer.OnRefreshListener {
            loadData(false)
        })
        refreshLayoutContainer?.setOnLoadMoreListener(ListRefreshContainer.OnLoadMoreListener {
            if (NetworkToast.showIfNoNetwork()) {
                refreshLayoutContainer?.showLoadMoreError()
            } else {
                // The count of question rows, with the header left out, goes to loadMore before
                // the next page is requested: 20 rows shown plus the header pass 20.
                viewModel.loadMore(items.count { it is MyDoubtItem })
                viewModel.requestAskedDoubtsPage()
            }
        })
        adapter = FooterAdapter(
            items,
            arrayOf(
                AskedDoubtsCountItem::class.java,
                MyDoubtItem::class.java
            ),
            this
        )
        recyclerView.setLoadMoreView(adapter?.loadMoreView, 2)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    private fun observeViewModel() {
        viewModel.askedDoubtsPage.observe(this, Observer { page ->
            view?.findViewById<LoadingOrErrorView>(R.id.mAskedDoubtsLoading)?.hideAll()
            if (!page.success) {
                // A failed first page swaps in the retry view; a failed later page only flags the
                // footer and keeps loaded rows.
                if (page.firstPage) {
                    refreshLayoutContainer?.finishRefresh()
                    view?.findViewById<LoadingOrErrorView>(R.id.mAskedDoubtsLoading)?.showErrorMessage(
                        listener = View.OnClickListener { loadData(true) })
                } else {
                    refreshLayoutContainer?.showLoadMoreError()
                }
                return@Observer
            }
            // Only a hasNext of 1 keeps paging open; any other value ends it.
            refreshLayoutContainer?.updateFinish(page.hasNext == 1)
            if (page.firstPage) {
                items.clear()
            }
            // The old header is removed before rows are added, so one header with the new total
            // can be put back at the top.
            items.removeAll { it is AskedDoubtsCountItem }
            if (page.firstPage) {
                items.addAll(page.quesList.orEmpty().map { MyDoubtItem(it, page.queryUserInfo) })
            } else {
                // A deletion posts the same page again, so rows already shown are not added twice.
                page.quesList?.forEach { info ->
                    if (items.none { it is MyDoubtItem && it.doubtInfo.quesId == info.quesId }) {
                        items.add(MyDoubtItem(info, page.queryUserInfo))
                    }
                }
            }
            // With no rows the empty view with its icon is shown and no header is added.
            if (items.isEmpty()) {
                view?.findViewById<LoadingOrErrorView>(R.id.mAskedDoubtsLoading)?.showErrorWithIcon()
            } else {
                // The count header sits first, so question rows start at position 1.
                items.add(0, AskedDoubtsCountItem(page.total))
            }
            adapter?.notifyDataSetChanged()
        })

        questionDeleteViewModel.questionIdLiveData.observe(this, Observer { id ->
            questionDeleteViewModel.deleteQuestion(id)
        })

        // The id comes from the delete view model, which holds the question last sent for
        // deletion; the row goes at once, and the list view model is told afterwards.
        questionDeleteViewModel.deleteResult.observe(this, Observer { bean ->
            if (bean != null && bean.code == 0) {
                val id = questionDeleteViewModel.questionId
                items.removeAll { it is MyDoubtItem && it.doubtInfo.quesId == id }
                adapter?.notifyDataSetChanged()
                viewModel.deleteQuestion(id)
            }
        })
    }

    /**
     * Offline, only the spinner stops and nothing changes. Otherwise viewModel.refresh asks again
     * from the first page.
     */
    private fun loadData(showLoading: Boolean) {
        if (NetworkToast.showIfNoNetwork()) {
            refreshLayoutContainer?.finishRefresh()
            return
        }
        if (showLoading) {
            view?.findViewById<LoadingOrErrorView>(R.id.mAskedDoubtsLoading)?.showLoading()
        }
        viewModel.refresh()
    }
}
