/*
 * Shows a paged, day-grouped list of played videos with pull-to-refresh, load-more, per-item
 * delete and empty/error states. PlaylistViewModel results arrive in one observer, which updates
 * page and the shared playlistData list, notifies the adapter and closes the refresh or load-more.
 * A delete starts in clickDeleteViewModel, runs through deleteViewModel, and on success removes
 * the stored item. An adapter observer switches to the no-data view whenever the list becomes
 * empty, including after a logout clears it.
 */
package com.yy.evnelor.playlist.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.login.LoginResult2
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import app.evnelor.text.RuntimeContext
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.my.model.ProfileInfoViewModel
import app.playlist.item.PlaylistContentItem as PlaylistContentRenderItem
import com.yy.evnelor.playlist.adapter.PlaylistContentViewHolder
import app.playlist.item.PlaylistTimeItem
import com.yy.evnelor.playlist.model.PlaylistBean
import com.yy.evnelor.playlist.vm.PlaylistClickDeleteViewModel
import com.yy.evnelor.playlist.vm.PlaylistDeleteViewModel
import com.yy.evnelor.playlist.vm.PlaylistViewModel
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import app.util2.DateUtils2
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.utils.ToastUtils
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import com.yy.yylite.annotation.PresenterAttach

/**
 * Attaches PlaylistFragmentPresenter to this fragment.
 */
@PresenterAttach(PlaylistFragmentPresenter::class)
class PlaylistFragment : LoginStateFragment<PlaylistFragmentPresenter, IPlaylistFragment>(), IPlaylistFragment {

    private var rootView: ViewGroup? = null

    private var recyclerView: SwipeRecyclerView? = null

    private var refreshContainer: RefreshLayoutContainer? = null

    private var adapter: FooterAdapter<CommonRenderItem>? = null

    private var loadingView: LoadingOrErrorView? = null

    private val playlistViewModel by viewModels<PlaylistViewModel>()
    private val clickDeleteViewModel by viewModels<PlaylistClickDeleteViewModel>()
    private val deleteViewModel by viewModels<PlaylistDeleteViewModel>()

    /**
     * Last page number applied from a non-empty result; loadNextPage requests page + 1, and
     * reportStatistics reports it as key7.
     */
    private var page = 1

    /**
     * The same list is passed to FooterAdapter, so each change here is followed by an adapter
     * notify call.
     */
    private var playlistData = ArrayList<CommonRenderItem>()

    /**
     * Filled from the "mfrom" argument in parseArguments and reported as key1.
     */
    private var fromSource: String? = ""

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        // Observers are registered with the fragment itself as owner, so they exist before the
        // view and the first load.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The root view is inflated and wired only once, so later calls return the same view
        // without registering the adapter observer again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_play_list, container, false) as? ViewGroup
            initRealView()
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
        // Undoes the registration made in initRealView.
        adapter?.unregisterAdapterDataObserver(adapterObserver)

    }

    /**
     * Catches the list becoming empty by any route, such as a full reset, a logout or deleting the
     * last row, and switches to the no-data view with load-more closed.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver () {

        override fun onChanged() {
            super.onChanged()
            Logger.log("PlaylistFragment") {
                "onchanged  ${playlistData.size}"
            }
            if (playlistData.isEmpty()) {
                showNoData()
                refreshContainer?.updateFinish(false)
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            Logger.log("PlaylistFragment") {
                "onchanged  ${playlistData.size}"
            }
            if (playlistData.isEmpty()) {
                showNoData()
                refreshContainer?.updateFinish(false)
            }
        }

    }

    private fun observeViewModels() {
        // A null bean means failure, either from the view model or set by the load methods when
        // there is no network.
        playlistViewModel.playlistData.observe(this, object : Observer<PlaylistBean> {
            override fun onChanged(bean: PlaylistBean?) {
                hideLoadingView()
                enableVideoHolder()
                if (bean == null) {
                    // With nothing on screen the full error view (with retry) is shown; with rows
                    // already shown they stay, and only an active load-more is marked as failed.
                    if (playlistData.isEmpty()) {
                        showErrorView()
                        refreshContainer?.updateFinish(false)
                    } else {
                        if (refreshContainer?.isLoadingMore() == true) {
                            refreshContainer?.showLoadMoreError()
                        }
                    }
                } else {
                    if (bean.videoList.isNullOrEmpty()) {
                        // An empty page 1 (or 0) resets the list, while an empty later page only
                        // ends loading and keeps the current rows.
                        if (bean.page == 1 || bean.page == 0) {
                            page = 1
                            playlistData.clear()
                            adapter?.notifyDataSetChanged()
                            showNoData()
                            refreshContainer?.updateFinish(false)
                        } else {
                            refreshContainer?.updateFinish(false)
                        }
                    } else {
                        page = bean.page
                        updatePlaylistData(bean)
                        adapter?.notifyDataSetChanged()
                        // Load-more stays open only when hasNext is 1.
                        refreshContainer?.updateFinish(bean.hasNext == 1)
                    }
                }
                reportStatistics()
            }
        })

        clickDeleteViewModel.clickDeleteData.observe(this, object : Observer<PlaylistContentRenderItem> {
            override fun onChanged(item: PlaylistContentRenderItem) {
                // The clicked item stays in clickDeleteData, where removeClickedItem reads it back
                // once the delete succeeds.
                deleteVideoById(item.video!!.videoId)
            }
        })

        deleteViewModel.deleteResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(result: Boolean) {
                hideLoadingView()
                if (result) {
                    // Removal happens only after the delete succeeds; a failure shows the
                    // no-network toast and leaves the row in place.
                    removeClickedItem()
                } else {
                    showNoNetToast()
                }
            }
        })
    }

    private fun initRealView() {
        rootView?.apply {
            findViewById<TitleBarView>(R.id.play_list_title).apply {
                setOnLeftClickListener { goBack() }
                setBackground(Color.WHITE)
            }
            loadingView = findViewById<LoadingOrErrorView>(R.id.loading_error_view)


            val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.play_refresh_layout)
            val recycler = findViewById<SwipeRecyclerView>(R.id.play_recycler)
            refreshContainer = RefreshLayoutContainer(refreshLayout, recycler)
            refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                override fun onRefresh() {
                    // Long touch on rows is off while a request is in flight, and the playlist
                    // observer turns it back on when the result arrives.
                    disableVideoHolder()
                    loadFirstPage()
                }

            })
            refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
                override fun onLoadMore() {
                    Logger.log("PlaylistFragment") { "loadMore触发" }
                    disableVideoHolder()
                    loadNextPage()
                }
            })

            recyclerView = findViewById<SwipeRecyclerView>(R.id.play_recycler)
            recyclerView?.apply {
                val layoutManager = RecyclerViewNoBugLinearLayoutManager(requireContext())
                setLayoutManager(layoutManager)
            }

            // Two row types: day header rows and video rows.
            val itemViews = arrayOf(PlaylistTimeItem::class.java, PlaylistContentRenderItem::class.java)
            val adapter = FooterAdapter(playlistData, itemViews, this@PlaylistFragment)
            adapter.registerAdapterDataObserver(adapterObserver)
            this@PlaylistFragment.adapter = adapter
            recyclerView?.setLoadMoreView(this@PlaylistFragment.adapter?.loadMoreView)
            recyclerView?.setAdapter(this@PlaylistFragment.adapter)

        }
    }

    /**
     * Grade comes from the activity-scoped ProfileInfoViewModel and stays 0 when the fragment has
     * no activity. It is called after every playlist result, success or failure.
     */
    fun reportStatistics() {
        var grade: Int? = 0
        activity?.let {
            grade = ViewModelProvider(it).get(ProfileInfoViewModel::class.java).getGrade()
        }
        EventReporter.report(
            EventBuilder.create()
                    .eventId("10022")
                    .label("0014")
                    .put("key1", fromSource)
                    .put("key2", "$grade")
                    .put("key6", "${playlistData.size}")
                    .put("key7", "$page")
        )
    }

    fun loadFirstPage() {
        // When showIfNoNetwork returns true no request is made, and setting the LiveData to null
        // sends the observer down its failure path.
        if (!NetworkToast.showIfNoNetwork()) {
            playlistViewModel.loadPlaylist(1)
        } else {
            playlistViewModel.playlistData.value = null
        }
    }

    open fun showLoading() {
        loadingView?.showLoading()
    }

    fun showNoData() {
        // Load-more is turned off together with the empty state so the empty list cannot trigger
        // more page loads.
        loadingView?.showErrorWithIcon()
        refreshContainer?.setEnableLoadMore(false)
    }

    fun loadNextPage() {
        if (!NetworkToast.showIfNoNetwork()) {
            // Relies on page holding the last loaded page; it is reset to 1 when page 1 comes back
            // empty.
            playlistViewModel.loadPlaylist(page + 1)
        } else {
            playlistViewModel.playlistData.value = null
        }
    }

    open fun showErrorView() {
        // Retry shows loading and restarts from page 1.
        loadingView?.showErrorMessage(listener = View.OnClickListener {
            showLoading()
            loadFirstPage()
        })
    }

    open fun showNoNetToast() {
        ToastUtils.showToast(RuntimeContext.activity, getString(R.string.no_net), Toast.LENGTH_SHORT)
    }

    open fun hideLoadingView() {
        loadingView?.hideAll()
    }

    open fun enableVideoHolder() {
        // This is a static flag, so it applies to every PlaylistContentViewHolder, not just this
        // list.
        PlaylistContentViewHolder.longTouchEnabled = true
    }

    override fun initData() {
        // First load: loading view, then page 1.
        showLoading()
        loadFirstPage()
    }


    open fun disableVideoHolder() {
        PlaylistContentViewHolder.longTouchEnabled = false
    }

    open fun removeClickedItem() {
        // Uses the item saved by clickDeleteViewModel and finds its row by list equality.
        val item = clickDeleteViewModel.clickDeleteData.value as PlaylistContentRenderItem
        val indexOfClicked = playlistData.indexOf(item)
        var prevIsContent = indexOfClicked - 1 > 0 && playlistData[indexOfClicked - 1] is PlaylistContentRenderItem
        var nextIsContent = indexOfClicked + 1 < playlistData.size && playlistData[indexOfClicked + 1] is PlaylistContentRenderItem
        // If the neighbours on both sides are not video rows, the item was alone under its day
        // header, so the header just before it is removed too. Example: [header A, v1, header B,
        // v2], deleting v2 at index 3 removes indexes 2 and 3 as one range of 2.
        if (!prevIsContent && !nextIsContent) {
            playlistData.remove(playlistData[indexOfClicked - 1])
            playlistData.remove(item)
            adapter?.notifyItemRangeRemoved(indexOfClicked - 1, 2)
        } else {
            // The day still has other videos, so only this row goes.
            playlistData.remove(item)
            adapter?.notifyItemRemoved(indexOfClicked)
        }
    }

    override fun parseArguments(args: Bundle?) {
        super.parseArguments(args)
        // Becomes null when args is null; the default "" applies only when the key is missing.
        fromSource = args?.getString("mfrom", "")
    }

    fun deleteVideoById(videoId:String) {
        if (!NetworkToast.showIfNoNetwork()) {
            // The loading view is shown only when the request is really sent; the deleteResult
            // observer hides it.
            showLoading()
            deleteViewModel.deleteHistory(videoId)
        }
    }

    /**
     * Adds a PlaylistTimeItem before a video whenever its lastPlayDate is not the same day as the
     * previous header's date. On page 1 lastTime starts at 0, so the first video is compared
     * against 0.
     */
    open fun updatePlaylistData(bean: PlaylistBean) {
        // The caller has already set page from bean.page, so page 0 is treated as the first page
        // here.
        if (bean.page == 0) page = 1
        var lastTime = 0L
        if (page == 1) {
            // Page 1 rebuilds the whole list, so a refresh replaces old rows instead of adding to
            // them.
            playlistData.clear()
            bean.videoList?.forEach {
                if (!DateUtils2.isSameDay(lastTime, it.lastPlayDate)) {
                    lastTime = it.lastPlayDate
                    playlistData.add(PlaylistTimeItem(it.lastPlayDate))
                    playlistData.add(PlaylistContentRenderItem(it))
                } else {
                    playlistData.add(PlaylistContentRenderItem(it))
                }
            }
        } else {
            // Continues the grouping from the last video row, so a day that spans two pages gets
            // no second header. Example: last row dated day D and a new page starting [D, D-1]
            // adds v(D), then header D-1 and v(D-1).
            lastTime = (playlistData.lastOrNull() as? PlaylistContentRenderItem)?.video?.lastPlayDate?:0
            Logger.log("PlaylistFragment") { "最后一个item日期 $lastTime" }
            bean.videoList?.forEach {
                if (!DateUtils2.isSameDay(lastTime, it.lastPlayDate)) {
                    lastTime = it.lastPlayDate
                    playlistData.add(PlaylistTimeItem(it.lastPlayDate))
                    playlistData.add(PlaylistContentRenderItem(it))
                } else {
                    playlistData.add(PlaylistContentRenderItem(it))
                }
            }
        }
    }

    override fun onLoginStateChanged(oldState: LoginResult2?, newState: LoginResult2?) {
        super.onLoginStateChanged(oldState, newState)
        newState?.run {
            if (isLoginSuccess) {
                // Logging in reloads from page 1, while logging out clears the rows; the adapter
                // observer then shows the no-data state.
                loadFirstPage()
            } else {
                //如果退出登录，清除列表数据
                playlistData.clear()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun shouldShowStatusBar(): Boolean {
        return true
    }


}
