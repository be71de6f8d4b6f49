/*
 * Shows a paged list of the user's answers backed by MyAnswerViewModel. A full reload starts in
 * onCreate, on pull-to-refresh, on error retry and when a CommunityFlagMessage with a false flag
 * arrives, while load-more asks the view model for the next page. Each result reaches the observer
 * in initViewModel, runs through delayShowHelper, and is shown as the list, a retry error view or
 * an empty view. Load-more stays off while loading, on error and when empty, and each result turns
 * it back on before the state is chosen.
 */
package com.yy.evnelor.community.answer.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.EvnelorXFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.doubt.bean.CommunityFlagMessage
import app.myanswer.render.AnswerListBinder
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.my.model.MyAnswerViewModel
import com.yy.evnelor.mistakes.DelayShowHelper
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.utils.ToastUtils
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

/**
 * Lists the user's answers. It stays registered on EventBus from onCreate to onDestroy, so it
 * keeps reloading even while its view is torn down.
 */
class MyAllAnswerFragment : Fragment() {

    /**
     * Kept after the view is destroyed, so onCreateView hands back the same inflated tree instead
     * of inflating again.
     */
    private var rootView: View? = null

    private val viewModel: MyAnswerViewModel by viewModels()

    private var listBinder: AnswerListBinder? = null

    private var refreshContainer: ListRefreshContainer? = null

    private var loadingView: LoadingOrErrorView? = null

    private val delayShowHelper = DelayShowHelper(400)

    @MessageBinding
    fun deleteFromLocalData(communityFlagMessage: CommunityFlagMessage) {
        // Only a false flag triggers a reload; messages with a true flag are ignored.
        if (!communityFlagMessage.flag) {
            loadAnswers()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)

        // Loading starts before any view exists, so the result is handled only once onViewCreated
        // attaches the observer.
        loadAnswers()
        delayShowHelper.markStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cachedView = rootView
        if (cachedView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_my_all_answer, container, false)
        } else {
            // Reuse the cached root view after detaching it from its previous parent
            EvnelorXFragment.run { cachedView.removeSelf() }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = requireView().findViewById(R.id.mMyAllAnswerLoadingOrErrorView)

        val refreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.mMyAllAnswerRefreshLayout)
        val listView: SwipeRecyclerView = requireView().findViewById(R.id.mMyAllAnswerRecyclerView)
        refreshContainer = RefreshLayoutContainer(refreshLayout, listView)

        listBinder = AnswerListBinder(this)
        // The loading view covers the list until the first result reaches the observer.
        showLoading()
        listBinder!!.initRecyclerView(requireView().findViewById(R.id.mMyAllAnswerRecyclerView))

        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadAnswers()
            }
        })
        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                // Goes to the view model directly instead of through loadAnswers, so the list
                // continues paging rather than restarting.
                viewModel.loadAnswers(false)
            }
        })
        initViewModel()
    }

    private fun showError() {
        refreshContainer?.setEnableLoadMore(false)
        loadingView?.showErrorMessage(listener = object : View.OnClickListener {
            override fun onClick(v: View) {
                showLoading()
                loadAnswers()
            }
        })
    }

    private fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.setEnableLoadMore(false)
    }

    private fun initViewModel() {
        val profileViewModel = activity?.viewModels<ProfileInfoViewModel>()
        // Hands the activity-scoped profile view model to the answer view model; it stays null
        // when the fragment has no activity.
        viewModel.profileInfoViewModel = profileViewModel?.value

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and attached again
        // on each onViewCreated.
        viewModel.observeAnswers(viewLifecycleOwner, Observer {
            delayShowHelper.runAfterDelay {
                refreshContainer?.setEnableLoadMore(true)

                // With items already shown, an error only adds a toast and the container's error
                // state and keeps the old items. With no items, an error shows the full retry view
                // and success shows the empty view.
                if (it.hasRenderItems()) {
                    if (it.isError) {
                        ToastUtils.showToast(context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT)
                        refreshContainer?.showError(false, true)
                        refreshContainer?.finishRefresh()
                    } else {
                        listBinder?.render(it)
                        // hasNext decides whether the container offers another page.
                        refreshContainer?.updateFinish(it.hasNext)
                    }
                    loadingView?.hideAll()
                } else if (it.isError) {
                    showError()
                } else {
                    showEmpty()
                }
            }
        })
    }

    private fun loadAnswers() {
        // Every full reload goes through here: onCreate, the flag message, refresh and error
        // retry.
        viewModel.reloadAnswers(false)
    }

    private fun showEmpty() {
        refreshContainer?.setEnableLoadMore(false)
        loadingView?.showErrorWithIcon()
    }
}
