/*
 * Shows a paged, filterable list of questions inside a parent fragment, with pull-to-refresh,
 * load-more, a floating back-to-top control and a first-visit guide. Filter state lives in a
 * choice view model scoped to the parent fragment. loadData reads that state and asks the request
 * view model for a page, and that view model's result LiveData then drives the adapter, the
 * refresh container and the loading/error view. The root view is a FrameLayout kept across view
 * re-creation, so onCreateView hands back the same views instead of inflating again. Bus messages
 * update or remove single items in place.
 */
package com.yy.evnelor.community.doubt.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.EvnelorXFragment.Companion.removeSelf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.community.doubt.bean.CommunityFlagMessage
import app.community.doubt.bean.QuestionListRealTime as QuestionRealtimeUpdate
import app.doubt.list.DoubtReporter
import app.doubt.list.DoubtSwitch
import app.doubt.list.DoubtTabs
import app.doubt.list.item2.DoubtItemRender
import app.doubt.list.state.DoubtFirstInStore
import f.o.f.homeguide.HomeGuideTracker
import app.toast.footer.FooterAdapter
import app.evnelor.text.util.log.Logger
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.model.DoubtListChoiceViewModel
import com.yy.evnelor.community.doubt.list.model.DoubtListRequestViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

class DoubtListInternalFragment(subTabIndex: Int) : Fragment() {

    companion object {
        /**
         * Log tag for every Logger call in this fragment.
         */
        @JvmField
        var TAG: String = "DoubtListInternalFragment"
    }

    // used for filter, shared with the parent fragment
    private var choiceViewModel: DoubtListChoiceViewModel? = null

    /**
     * Built on the first successful result from that result's renderItems; later results only call
     * notifyDataSetChanged, so the adapter keeps showing the list object it was given first.
     */
    private var adapter: FooterAdapter<DoubtItemRender>? = null

    /**
     * Wraps the swipe layout and the recycler; it is created only when both views were found in
     * the inflated layout.
     */
    private var refreshContainer: RefreshLayoutContainer? = null

    private var recyclerView: SwipeRecyclerView? = null

    // just a cached root view, reused when the view is created again
    private var cachedRootView: View? = null

    /**
     * Scoped to this fragment, unlike choiceViewModel, which is scoped to the parent.
     */
    private val requestViewModelLazy = viewModels<DoubtListRequestViewModel>()

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var loadingOrErrorView: LoadingOrErrorView? = null

    private var guideView: TextView? = null

    private var floatingTopView: View? = null

    /**
     * Last visible item position at the first scroll callback, used as the threshold for the
     * floating top view; for example, if rows 0–5 are visible then, the anchor is 5.
     */
    private var anchorPosition = 0

    /**
     * True until the first scroll callback records anchorPosition; nothing sets it back to true.
     */
    private var scrollPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse path: the cached root is detached from its old parent by removeSelf so the new
        // container can add it, and data reloads only while DoubtSwitch.enabled is on.
        return if (cachedRootView != null) {
            Logger.info(TAG) { "onCreateView" }

            // reload when the view is reused while the switch is on
            if (DoubtSwitch.enabled) {
                loadData(true)
            }

            cachedRootView?.removeSelf()
            cachedRootView
        } else {
            return generateView(inflater, container)
        }
    }

    private fun generateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        Logger.info(TAG) { "generate view for:$this" }
        // Requires a non-null container; a null one throws here.
        val rootView = FrameLayout(container!!.context)

        // remove previous view
        cachedRootView?.removeSelf()

        cachedRootView = rootView
        // createContentView also fills every view field. Nothing is added when the result is not a
        // ViewGroup.
        val contentView = createContentView(inflater, container) as? ViewGroup
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (contentView != null) {
            // addView throws if the child already has a parent, so any existing parent gives the
            // view up first.
            contentView.parent?.let {
                (it as? ViewGroup)?.removeView(contentView)
            }

            rootView.addView(contentView, layoutParams)
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the @MessageBinding handlers. They stay registered until onDestroy, so
        // messages still arrive while the view is destroyed.
        EventBus.register(this)

        // Observers use the fragment itself as lifecycle owner, so they are added once and outlive
        // view re-creation, matching the cached root view.
        observeViewModels()

        // Fires before any view exists; LiveData delivers the result only once the fragment is
        // started, by which time createContentView has set up the recycler.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the switch means the next reuse of the cached view reloads only if the switch
        // has been turned on again.
        DoubtSwitch.enabled = false
    }

    override fun onResume() {
        super.onResume()
        // show guide view
        if (DoubtFirstInStore.isFirstIn()) {
            if (guideView?.visibility != View.VISIBLE) {
                guideView?.visibility = View.VISIBLE
            }

            HomeGuideTracker.reportTabClick("camera")
        } else {
            guideView?.visibility = View.GONE
        }

        // Sent on every resume; with no choice view model the grade and subject lists are empty.
        DoubtReporter.reportDoubtListClick(
            DoubtTabs.currentTab,
            getGradeList(),
            getSubjectList(),
            "to be answered"
        )
    }

    @MessageBinding
    fun retrieveRealTimeData(message: QuestionRealtimeUpdate) {
        // Defers the update until the fragment is resumed, so messages received while paused are
        // applied later.
        lifecycleScope.launchWhenResumed {
            // Only the first item with the same quesId is updated; with no match, item is null and
            // nothing changes.
            val item =
                adapter?.list?.firstOrNull { it.doubtInfo.quesId == message.questionInfo.quesId }
            val index = adapter?.list?.indexOf(item)
            if (item != null) {
                // Replaces the item's info with the incoming question info, after copying the
                // message's best answer onto it, then redraws that single row.
                item.doubtInfo = message.questionInfo.apply {
                    bestAnswer = message.bestAnswerInfo
                }
                if (index != null && index >= 0) {
                    adapter?.notifyItemChanged(index!!)
                }
            }
        }
    }

    @MessageBinding
    fun deleteFromLocalData(message: CommunityFlagMessage) {
        // Only a true flag removes anything; message.userId is the value passed to deleteQuestion.
        if (message.flag) {
            Logger.debug(TAG) { " remove answer success  ${message.userId} " }
            getRequestViewModel().deleteQuestion(message.userId)
        }
    }

    private fun observeViewModels() {
        parentFragment?.let {
            // Getting the view model through the parent shares one instance with the parent.
            // Without a parent fragment it stays null, and loadData falls back to its default
            // filters.
            choiceViewModel = ViewModelProvider(it)[DoubtListChoiceViewModel::class.java]

        }

        // A true filterSubmitted forces a full reload behind a loading view. INVISIBLE keeps the
        // list's layout space.
        choiceViewModel?.filterSubmitted?.observe(this, Observer {
            if (it) {
                loadingOrErrorView?.showLoading()

                view?.findViewById<SwipeRefreshLayout>(R.id.doubtListInternalRefresh)
                        ?.visibility = View.INVISIBLE
                loadData(true)
            }
        })

        // Every result resets filterSubmitted, restores the list hidden by the filter observer and
        // hides the loading view before the result is checked.
        getRequestViewModel().result.observe(this, Observer { result ->
            choiceViewModel?.setFilterSubmitted(false)
            view?.findViewById<SwipeRefreshLayout>(R.id.doubtListInternalRefresh)
                    ?.also {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
            loadingOrErrorView?.hideAll()

            // A code of 0 renders the result. Any other value goes to the error branch.
            if (result.code == 0) {
                // The first success also installs the layout manager and the load-more footer.
                if (adapter == null) {
                    adapter = FooterAdapter(
                        result.renderItems,
                        arrayOf(DoubtItemRender::class.java),
                        this
                    )
                    recyclerView?.also {
                        it.layoutManager = RecyclerViewNoBugLinearLayoutManager(it.context)
                        it.setLoadMoreView(adapter?.loadMoreView)
                        it.adapter = adapter
                    }
                } else {
                    adapter?.notifyDataSetChanged()
                }

                // An empty refreshed page shows the no-data message. A refreshed page with items
                // jumps back to the top.
                if (result.renderItems.isNullOrEmpty() && result.isRefresh) {
                    loadingOrErrorView?.showErrorWithIcon(text = getString(R.string.doubt_list_nodata))
                } else if (result.isRefresh) {
                    (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        0,
                        0
                    )

                }

                // updateFinish gets true only when hasNext is exactly 1.
                refreshContainer?.finishRefresh()
                refreshContainer?.updateFinish(result.hasNext == 1)
            } else {
                // Only a failed refresh changes the UI here. It shows a retry error whose click
                // starts a full reload, and it turns off load-more. A failed load-more just leaves
                // the list as it was.
                if (result.refreshFailed) {
                    loadingOrErrorView?.showErrorMessage(listener = View.OnClickListener {
                        loadData(true)
                    })
                    refreshContainer?.setEnableLoadMore(false)
                }
            }

        })
    }

    private fun getGradeList(): List<String> {
        // Falls back to a new empty list when there is no choice view model or the value is null.
        return choiceViewModel?.grades?.value ?: ArrayList<String>()
    }

    private fun getSubjectList(): List<Int> {
        return choiceViewModel?.subjects?.value ?: ArrayList<Int>()
    }

    private fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // Inflated against the container for layout params but not attached; generateView adds it
        // to the FrameLayout.
        val rootView =
            inflater.inflate(R.layout.home_doubt_list_internal_frg_layout, container, false)
        this.recyclerView = rootView?.findViewById(R.id.doubtListInternalRecycler)
        this.swipeRefreshLayout = rootView?.findViewById(com.solbevio.doubtgo.R.id.doubtListInternalRefresh)
        loadingOrErrorView = rootView?.findViewById(R.id.doubtListInternalError)
        guideView = rootView?.findViewById(R.id.doubtListGuide)
        guideView?.setOnClickListener {
            DoubtFirstInStore.setFirstIn()
            guideView?.visibility = View.GONE
        }

        floatingTopView = rootView?.findViewById(R.id.floatingTop)

        recyclerView?.let { recyclerView ->
            swipeRefreshLayout?.let { swipeRefreshLayout ->
                this.refreshContainer = RefreshLayoutContainer(swipeRefreshLayout, recyclerView)
            }
        }

        // Pull-to-refresh reloads from the first page; load-more below requests the next page with
        // fullRefresh false.
        swipeRefreshLayout?.setOnRefreshListener {
            loadData(true)
        }
        recyclerView?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
            override fun onLoadMore() {
                loadData(false)
            }
        })
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    if (scrollPending) {
                        anchorPosition = layoutManager.findLastVisibleItemPosition()
                        scrollPending = false
                    }
                    // With anchor 5, the button hides while the last visible row is at most 5 and
                    // shows once the first visible row passes 5. Between those, it keeps its
                    // current state.
                    if (layoutManager.findLastVisibleItemPosition() <= anchorPosition) {
                        floatingTopView?.visibility = View.GONE
                    } else {
                        if (layoutManager.findFirstVisibleItemPosition() > anchorPosition) {
                            floatingTopView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
        // Back-to-top jumps to row 0, shows the refresh spinner and reloads from the first page.
        floatingTopView?.setOnClickListener {
            recyclerView?.scrollToPosition(0)
            swipeRefreshLayout?.isRefreshing = true
            loadData(true)
        }
        // The loading view is shown only for the first content view this fragment creates.
        if (firstLoad) {
            loadingOrErrorView?.showLoading()
            firstLoad = false
        }
        return rootView
    }

    private fun loadData(fullRefresh: Boolean) {
        // An empty grade selection is sent as ["-1"] and an empty subject selection as [-1].
        // Without a choice view model, both come from new lists.
        val choiceGrade = choiceViewModel?.grades?.run { value ?: ArrayList() } ?: ArrayList()
        if (choiceGrade.isEmpty() && choiceGrade is MutableList<String>) {
            choiceGrade.add("-1")
        }
        val subject = choiceViewModel?.subjects?.run { value ?: ArrayList() } ?: ArrayList()
        if (subject.isEmpty() && subject is MutableList<Int>) {
            subject.add(-1)
        }
        val solvedFilter = choiceViewModel?.solvedFilter?.run { value ?: false } ?: false
        val noAnswerFilter = choiceViewModel?.noAnswerFilter?.run { value ?: false } ?: false
        Logger.info(TAG) {
            "loadData choiceGrade = $choiceGrade " +
                    "subject = $subject " +
                    "solvedStatus = $solvedFilter " +
                    "noAnswer=$noAnswerFilter"
        }
        // The solved filter is sent as 1 when on and -1 when off; the no-answer filter is passed
        // as a Boolean.
        getRequestViewModel().requestDoubtList(
            fullRefresh,
            choiceGrade,
            subject,
            if (solvedFilter) 1 else -1,
            noAnswerFilter
        )
    }

    /**
     * The first call creates the view model, scoped to this fragment.
     */
    private fun getRequestViewModel(): DoubtListRequestViewModel =
        requestViewModelLazy.value

    /**
     * Initialised at construction, so it is already true when the first content view is built.
     */
    private var firstLoad = true

}
