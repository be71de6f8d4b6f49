/*
 * Drives a paged, swipe-refreshable video search list. loadVideos asks SearchRequestViewModel for
 * a page using the keyword held in SearchViewModel, and the observer registered by observeResults
 * receives the answer. The observer appends the rows, updates the footer and error views, and
 * reports each result through SearchReporter. The page field holds the last page requested and
 * loadedPage the last page received, and load-more builds the next request from loadedPage.
 * observeResults must be called, after the fragment's view exists, for any response to appear.
 */
package com.yy.evnelor.video.search.view

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.search.map.SearchReporter
import app.wellato.recycler.WellatoEvents
import app.youtube.item.BaseVideoItem
import app.youtube.item.SearchVideoItem
import app.toast.footer.FooterAdapter
import com.solbevio.player.model.VideoItemInfo
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.video.chapter.model.RespSearchVideo
import com.yy.evnelor.video.search.model.SearchRequestViewModel
import com.yy.evnelor.video.search.model.SearchViewModel

class SearchVideoListWrap(private val previousKeyWord: String,
                          val grade: Int,
                          private val searchVideoGroup: RelativeLayout,
                          val fragment: Fragment) {
    private val searchVideoRecycler = searchVideoGroup.findViewById<SwipeRecyclerView>(R.id.searchVideoRecycler)
    private val swipeRefreshLayout = searchVideoGroup.findViewById<SwipeRefreshLayout>(R.id.searchVideoRefresh)
    /**
     * Adapter rows, one SearchVideoItem per received video, kept in step with videoList, which
     * holds the raw infos used for the duplicate check.
     */
    val items = mutableListOf<BaseVideoItem>()
    val videoList = mutableListOf<VideoItemInfo>()
    val adapter = FooterAdapter(items, arrayOf(BaseVideoItem::class.java), fragment)
    val errorView = searchVideoGroup.findViewById<LoadingOrErrorView>(R.id.searchError)
    /**
     * Read by the observer when a response is null, so it decides between a full-screen error and
     * a footer error.
     */
    var page = 1
    // The last page that arrived; a failed later page is asked for again on the next load-more.
    private var loadedPage = 1
    /**
     * True until the first response is handled, and passed as the first argument of every
     * reportSearchPage call.
     */
    private var shouldReport = true
    /**
     * Obtained from the fragment's ViewModelProvider, so they are shared with other code that uses
     * the same fragment scope, and created on first use.
     */
    private val mSearchViewModel: SearchViewModel? by lazy {
        ViewModelProvider(fragment).get(SearchViewModel::class.java)
    }
    private val mSearchRequestViewModel: SearchRequestViewModel? by lazy {
        ViewModelProvider(fragment).get(SearchRequestViewModel::class.java)
    }
    var refreshContainer = RefreshLayoutContainer(swipeRefreshLayout, searchVideoRecycler)
        private set
    private val listName: String
        get() = if (previousKeyWord.isEmpty()) "library" else "searchlist"

    init {
        searchVideoRecycler.layoutManager = RecyclerViewNoBugLinearLayoutManager(fragment.context)
        searchVideoRecycler.setLoadMoreView(adapter.loadMoreView)
        searchVideoRecycler.adapter = adapter
        refreshContainer.setEnableLoadMore(true)
        refreshContainer.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                // Passing isRefresh keeps the full-screen loading view hidden, because the swipe
                // spinner is already showing.
                page = 1
                loadVideos(page, true)
            }
        })
        refreshContainer.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                // Example: pages 1 and 2 arrived, so loadedPage is 2; if page 3 fails, the next
                // load-more asks for page 3 again.
                page = loadedPage + 1
                loadVideos(page)
            }
        })
    }

    fun loadVideos(page: Int = 1, isRefresh: Boolean = false) {
        // The loading view shows only on a first page that did not come from a swipe.
        if (!isRefresh && page == 1) {
            errorView.showLoading()
        }
        // Any request for page 1 empties both lists, so a new search or refresh never keeps the
        // old rows.
        if (page == 1) {
            items.clear()
            videoList.clear()
            adapter.notifyDataSetChanged()
        }
        // A null keyword is sent and recorded as an empty string.
        val searchKeyword = mSearchViewModel?.searchTextLiveData?.value
        WellatoEvents.setSearchKeyword(searchKeyword ?: "")
        mSearchRequestViewModel?.searchVideos(grade, searchKeyword ?: "", page)
        // Stores the start time here; the observer turns it into an elapsed duration.
        if (shouldReport) {
            SearchReporter.searchSessionId = System.currentTimeMillis()
        }
    }

    fun observeResults() {
        mSearchRequestViewModel?.searchResults?.observe(fragment.viewLifecycleOwner, object : Observer<RespSearchVideo?> {
            override fun onChanged(respSearchVideo: RespSearchVideo?) {
                //本次search session耗时
                SearchReporter.searchSessionId = System.currentTimeMillis() - SearchReporter.searchSessionId
                // A null response counts as a failure and is reported with a count of "-1". If
                // page 1 was requested, the full error view shows; on a later page, the footer
                // shows a load-more error and updateFinish(true) lets the user retry.
                if (null == respSearchVideo) {
                    val searchKeyword = mSearchViewModel?.searchTextLiveData?.value ?: ""
                    SearchReporter.reportSearchPage(shouldReport,listName, "$grade", searchKeyword, "-1", "$page")
                    if (page == 1) {
                        errorView.showErrorMessage()
                    } else {
                        errorView.hideAll()
                        refreshContainer.updateFinish(true)
                        refreshContainer.showLoadMoreError()
                    }
                } else {
                    // An empty first page shows the empty-state icon and turns off load-more. It
                    // calls finishRefresh itself because the return skips the shared ending.
                    if (respSearchVideo.page == 1 && respSearchVideo.videoList.isNullOrEmpty()) {
                        val searchKeyword = mSearchViewModel?.searchTextLiveData?.value ?: ""
                        SearchReporter.reportSearchPage(shouldReport,listName, "$grade", searchKeyword, "0", "${respSearchVideo.page}")
                        errorView.showErrorWithIcon()
                        refreshContainer.setEnableLoadMore(false)
                        refreshContainer.finishRefresh()
                        shouldReport = false
                        return
                    }
                    val searchKeyword = mSearchViewModel?.searchTextLiveData?.value ?: ""
                    SearchReporter.reportSearchPage(shouldReport,listName, "$grade", searchKeyword, "${respSearchVideo.videoList.size}", "${respSearchVideo.page}")
                    // Set before the duplicate check, so a page that is ignored still moves the
                    // next load-more forward.
                    loadedPage = respSearchVideo.page
                    // A non-empty page whose videos are all already listed is ignored, such as a
                    // repeated delivery, and the footer state is left unchanged. An empty later
                    // page still ends the footer with its hasNext.
                    if (respSearchVideo.videoList.isEmpty() || !videoList.containsAll(respSearchVideo.videoList)) {
                        videoList.addAll(respSearchVideo.videoList)
                        for (videoItemInfo in respSearchVideo.videoList) {
                            items.add(SearchVideoItem(videoItemInfo).also {
                                it.grade = grade
                            })
                        }
                        adapter.notifyDataSetChanged()
                        errorView.hideAll()
                        // The footer expects more pages only when hasNext is exactly 1.
                        refreshContainer.updateFinish(respSearchVideo.hasNext == 1)
                    }
                }
                // Stops the refresh spinner for null responses and for non-empty pages alike.
                refreshContainer.finishRefresh()
                shouldReport = false
            }
        })
    }
}
