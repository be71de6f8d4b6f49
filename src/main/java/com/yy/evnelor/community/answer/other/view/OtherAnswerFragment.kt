/*
 * Shows a paged, refreshable list of another user's answers, chosen by the other_user_id argument.
 * The fragment observes OtherAnswerViewModel.result from onCreate, while initView later builds the
 * refresh container and FooterAdapter and requests the first page. Each successful result either
 * replaces renderItems (first page) or appends to them, and the title is set from the queried
 * user's nickname. renderItems is the same list the adapter displays, so it is changed in place
 * and followed by notifyDataSetChanged. Any login state change closes the screen.
 */
package com.yy.evnelor.community.answer.other.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.login.LoginResult2
import app.myanswer.render.AnswerItem
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.other.presenter.IOtherAnswerFragmentPresenter
import com.yy.evnelor.community.answer.other.presenter.OtherAnswerPresenter
import com.yy.evnelor.community.answer.other.vm.OtherAnswerViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = OtherAnswerPresenter::class)
class OtherAnswerFragment : LoginStateFragment<IOtherAnswerFragmentPresenter, IOtherAnswerFragmentView>(),
    IOtherAnswerFragmentView {

    private var refreshContainer: RefreshLayoutContainer? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private val viewModel by viewModels<OtherAnswerViewModel>()

    private var otherUserId = 0L

    /**
     * Guards initView so the listeners, adapter and first load are set up once per fragment
     * instance, even if initView runs again.
     */
    private var needsInit = true
    /**
     * Shared by reference with the adapter created in initView, so replacing this list instead of
     * clearing and adding would leave the adapter showing the old items.
     */
    private var renderItems = ArrayList<CommonRenderItem>()

    override fun getStatusBarColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment itself as lifecycle owner rather than its view, so it
        // persists across view recreation, which is why the view lookups inside are null-safe.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.other_answer, container, false)
    }

    private fun hideLoading() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.hideAll()
    }

    private fun showLoading() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.showLoading()
    }

    private fun showNoData() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)?.showErrorWithIcon()
    }

    /**
     * Shows the error message with a tap handler that retries the first page with the full loading
     * view.
     */
    private fun bindRetryClick() {
        view?.findViewById<LoadingOrErrorView>(R.id.mOtherLoading)
            ?.showErrorMessage(listener = View.OnClickListener {
                refreshAnswers(true)
            })
    }

    private fun observeViewModel() {
        viewModel.result.observe(this, Observer { result ->
            hideLoading()
            if (result.success) {
                view?.findViewById<TitleBarView>(R.id.mOtherAnswerTitleBar)
                    ?.setTitle(result.queryUserInfo?.nickName + " " + getString(R.string.Answers))


                // Only hasNext == 1 allows further loading; 0 marks the list as finished.
                refreshContainer?.updateFinish(result.hasNext == 1)

                if (result.firstPage) {
                    renderItems.clear()

                    val answerList = result.answerList
                    // A null or empty first page shows the no-data view, and the list stays empty
                    // after the clear above.
                    if (answerList.isNullOrEmpty()) {
                        showNoData()
                    } else {
                        renderItems.addAll(
                            answerList.map {
                                AnswerItem(it, result.queryUserInfo)
                            }
                        )
                    }

                    adapter?.notifyDataSetChanged()
                } else {
                    renderItems.addAll(
                        result.answerList.map {
                            AnswerItem(it, result.queryUserInfo)
                        }
                    )
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // A failed first page offers tap-to-retry, while a failed later page only flags
                // the load-more footer and keeps the loaded items.
                if(result.firstPage) {
                    bindRetryClick()
                } else {
                    refreshContainer?.showLoadMoreError()
                }
            }
        })
    }

    private fun loadMore() {
        // With no network, the footer shows a load error and no request is made.
        if (NetworkToast.showIfNoNetwork()) {
            refreshContainer?.showLoadMoreError()
        } else {
            viewModel.loadAnswers(otherUserId, false)
        }
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        bundle?.let {
            // Without the key, otherUserId stays 0.
            otherUserId = it.getLong("other_user_id")
            it.getString("other_user_name")
        }
    }

    /**
     * loading is true for the initial load and for retry, which show the full loading view, and
     * pull-to-refresh passes false and relies on the refresh indicator.
     */
    private fun refreshAnswers(loading: Boolean) {
        if (NetworkToast.showIfNoNetwork()) {
            refreshContainer?.finishRefresh()
        } else {
            if (loading) {
                showLoading()
            }
            viewModel.loadAnswers(otherUserId)
        }
    }

    /**
     * Any change of login state closes this screen after the base class handles it.
     */
    override fun onLoginStateChanged(previous: LoginResult2?, current: LoginResult2?) {
        super.onLoginStateChanged(previous, current)
        finish()
    }

    override fun initView() {
        if (needsInit) {
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.mOtherAnswerRefreshLayout)
            val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.mOtherAnswerRecyclerView)
            refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)

            refreshContainer?.setOnRefreshListener(object: ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    refreshAnswers(false)
                }
            })

            refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
                override fun onLoadMore() {
                    loadMore()
                }

            })

            view?.findViewById<TitleBarView>(R.id.mOtherAnswerTitleBar)?.applyDefaultStyle()
            view?.findViewById<TitleBarView>(R.id.mOtherAnswerTitleBar)?.setOnLeftClickListener {
                finish()
            }

            adapter = FooterAdapter(
                renderItems,
                fragment = this
            )
            view?.findViewById<SwipeRecyclerView>(R.id.mOtherAnswerRecyclerView)
                ?.setLoadMoreView(adapter?.loadMoreView, 2)
            view?.findViewById<SwipeRecyclerView>(R.id.mOtherAnswerRecyclerView)
                ?.adapter = adapter
            // Cleared before the first request, so a repeated initView neither registers listeners
            // again nor reloads.
            needsInit = false

            refreshAnswers(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
