/*
 * Shows a pull-to-refresh, pageable list of best answers fed by MyAnswerViewModel, with a
 * LoadingOrErrorView for the loading, error and empty states. onCreate registers for EventBus
 * messages and asks for the first reload. onViewCreated binds the views, wires pull-to-refresh to
 * a full reload and load-more to loadAnswers(true), then observes the view model. Each answer
 * state runs through delayShowHelper and leads to one of four results: a rendered list, a toast
 * over the current list, a full error view with retry, or the empty view. The view fields are
 * assigned again in every onViewCreated, because the inflated root view is kept and reused.
 */
package com.yy.evnelor.community.answer.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.EvnelorXFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.myanswer.render.AnswerListBinder
import app.community.doubt.bean.CommunityFlagMessage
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

class MyBestAnswerFragment : Fragment() {
    /**
     * markStart is called in onCreate, before the observer that calls runAfterDelay is attached.
     */
    private val delayShowHelper = DelayShowHelper()
    private var loadingView: LoadingOrErrorView? = null
    private var refreshContainer : ListRefreshContainer? = null
    private var listBinder : AnswerListBinder? = null
    private var rootView: View? = null

    private val viewModel: MyAnswerViewModel by viewModels()

    /**
     * Reloads the whole list only when the message's flag is false; flag true is ignored. Messages
     * arrive only between the register in onCreate and the unregister in onDestroy.
     */
    @MessageBinding
    fun deleteFromLocalData(message: CommunityFlagMessage) {
        if (!message.flag) {
            refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        // The first reload is requested once for each fragment instance, not on each view
        // creation. Later reloads come from pull-to-refresh, the error retry or EventBus messages.
        refreshData()
        delayShowHelper.markStart()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only once. Later calls return the same view after passing it
        // through EvnelorXFragment.removeSelf.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.fragment_my_best_answer, container, false)
        } else {
            rootView?.let { EvnelorXFragment.run { it.removeSelf() } }
        }
        return rootView
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingView = requireView().findViewById<LoadingOrErrorView>(R.id.mMyBestAnswerLoadingOrErrorView)

        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.mMyBestAnswerRefreshLayout)
        val recyclerView = requireView().findViewById<SwipeRecyclerView>(R.id.mMyBestAnswerRecyclerView)

        refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)

        listBinder = AnswerListBinder(this)
        // Pull-to-refresh stays off from here until the first observer callback turns it back on.
        showLoading()
        listBinder?.initRecyclerView(requireView().findViewById(R.id.mMyBestAnswerRecyclerView))

        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                refreshData()
            }
        })

        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadAnswers(true)
            }
        })

        // Must run last, because the observer uses refreshContainer, listBinder and loadingView,
        // which are assigned above.
        initViewModel()
    }

    /**
     * Used when no items can be shown. Refresh stays off until the retry click shows loading again
     * and reloads from the start.
     */
    fun showError() {
        refreshContainer?.setEnableRefresh(false)
        loadingView?.showErrorMessage(
            listener = View.OnClickListener {
                showLoading()
                refreshData()
            }
        )
    }

    fun showLoading() {
        loadingView?.showLoading()
        refreshContainer?.setEnableRefresh(false)
    }

    private fun initViewModel() {

        // The ProfileInfoViewModel comes from the activity's ViewModelStore, so it is the instance
        // shared at activity scope. It is null when the fragment has no activity.
        viewModel.profileInfoViewModel = activity?.let {
            ViewModelLazy(
                ProfileInfoViewModel::class,
                { it.viewModelStore },
                { it.defaultViewModelProviderFactory }
            ).value
        }

        viewModel.observeAnswers(viewLifecycleOwner, Observer { answerRenderInfo ->
            delayShowHelper.runAfterDelay {
                // Refresh is turned on first; showError and showEmpty below turn it off again when
                // there are no items.
                refreshContainer?.setEnableRefresh(true)
                if (answerRenderInfo.hasRenderItems()) {
                    // Items are already on screen, so an error does not re-render them. It shows a
                    // toast, puts the container in its error state and stops the refresh
                    // indicator.
                    if (answerRenderInfo.isError) {
                        ToastUtils.showToast(
                            context, getString(R.string.net_error_tip), Toast.LENGTH_SHORT
                        )
                        refreshContainer?.showError(false, true)
                        refreshContainer?.finishRefresh()
                    } else {
                        listBinder?.render(answerRenderInfo)
                        refreshContainer?.updateFinish(answerRenderInfo.hasNext)
                    }
                    loadingView?.hideAll()
                } else {
                    if (answerRenderInfo.isError) {
                        showError()
                    } else {
                        showEmpty()
                    }
                }
            }
        })
    }

    /**
     * Shared by onCreate, pull-to-refresh, the error retry and EventBus messages. It always calls
     * reloadAnswers(true), while paging calls loadAnswers(true).
     */
    private fun refreshData() {
        viewModel.reloadAnswers(true)
    }
    /**
     * The empty state uses the error view's icon variant, which has no retry listener, and turns
     * refresh off.
     */
    private fun showEmpty() {
        refreshContainer?.setEnableRefresh(false)
        loadingView?.showErrorWithIcon()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
