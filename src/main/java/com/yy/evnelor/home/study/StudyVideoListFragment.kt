/*
 * Shows a refreshable, pageable list of study videos for one study type, with a title bar and a
 * loading/error view. Bundle arguments set title and studyType, and the tracking view model also
 * receives both. fetchVideos passes studyType to StudyVideoListViewModel, and pull-to-refresh,
 * load-more and the error retry all go through it. Results come back through observeViewModel,
 * registered in initData against the view lifecycle, which builds the adapter on the first success
 * and drives the refresh container. onCreate pushes the fragment onto WellatoTracker and onDestroy
 * drops the top entry, so the two calls stay paired.
 */
package com.yy.evnelor.home.study

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.evnelor.text.RuntimeContext
import app.review.youtube.YouTubeVideoItem
import app.toast.footer.FooterAdapter
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.home.study.vm.StudyListWellatoViewModel
import com.yy.evnelor.home.study.vm.StudyVideoListViewModel
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.evnelor.widget.statusbar.StatusBarManager
import com.yy.yylite.annotation.PresenterAttach

@PresenterAttach(pClass = StudyVideoListPresenter::class)
class StudyVideoListFragment : LoginStateFragment<StudyVideoListPresenter, IStudyVideoListView>(), IStudyVideoListView {
    /**
     * View references are nullable and set in onCreateView. Every use goes through a safe call, so
     * a missing view id turns the matching step into a no-op.
     */
    private var loadingView:LoadingOrErrorView?=null
    private var refreshLayout: SwipeRefreshLayout?=null
    private var recyclerView:SwipeRecyclerView?=null
    private var refreshContainer: RefreshLayoutContainer?=null
    private var titleBar:TitleBarView?=null
    /**
     * Stays null until the first code-0 result in observeViewModel, and that null is what tells
     * the observer to build the adapter and attach it.
     */
    private var adapter: FooterAdapter<YouTubeVideoItem>? = null

    /**
     * Gets title and type in parseArguments, and the item count after each non-empty code-0
     * result.
     */
    private val homeViewModel: StudyListWellatoViewModel by viewModels()
    private var title: String = ""
    /**
     * Read at call time by fetchVideos, so a fetch made before parseArguments sends an empty
     * string.
     */
    private var studyType:String=""
    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(RuntimeContext.appContext, R.color.white)
    }
    companion object ArgumentKeys {
         /**
          * Bundle keys read in parseArguments; a missing key leaves title or studyType as an empty
          * string.
          */
         var TYPE_KEY = "STUDY_LIST_TYPE"
         var TITLE_KEY = "study_list_title"

    }

    val videoViewModel by viewModels<StudyVideoListViewModel>()

    fun observeViewModel(){

        // Code 0 builds or refreshes the list and ends the refresh; other codes only handle the
        // refreshing error case.
        videoViewModel.getResults().observe(viewLifecycleOwner) {
            // Runs for every result, whatever its code, so the loading or error view is cleared
            // first.
            loadingView?.hideAll()
            if(it.code == 0) {
                // The adapter is built once, from the first code-0 items. Later code-0 results
                // don't pass their items in; they only call notifyDataSetChanged.
                if (adapter == null){
                    adapter = FooterAdapter(it.items, arrayOf(YouTubeVideoItem::class.java), this)
                    recyclerView?.let {
                        it.setLayoutManager(RecyclerViewNoBugLinearLayoutManager(it.context))
                        it.setLoadMoreView(adapter?.loadMoreView)
                        it.adapter = adapter
                    }
                }else{
                    adapter?.notifyDataSetChanged()
                }
                // The empty-list message appears only when msg is "0".
                if (it.items.isNullOrEmpty() && it.msg == "0") {
                    loadingView?.showErrorWithIcon(text = getString(R.string.doubt_list_nodata))
                }

                // For example, a result with 20 items sets the index to 20, while an empty result
                // keeps the previous index.
                if (it.items.size != 0) {
                    homeViewModel.setIndex(it.items.size)
                }
                refreshContainer?.setViewVisibility(true)
                refreshContainer?.finishRefresh()
                refreshContainer?.updateFinish(it.hasMore)
            }else{
                // Only a failed refresh hides the list and shows a retry message. A failed
                // load-more changes nothing beyond the hideAll call above.
                if (it.refreshing) {
                    refreshContainer?.setViewVisibility(false)
                    loadingView?.showErrorMessage(
                        listener = {
                            fetchVideos(true)
                        }
                    )
                }
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WellatoTracker.push(this)
        setStatusBarTextColorStyle(StatusBarManager.StatusBarTextColor.BLACK)
        // The first fetch starts here, before the view exists. Its result reaches the screen only
        // through the observer that initData registers.
        fetchVideos(isRefresh = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.study_video_list_layout, container, false)
        with(view) {
            titleBar = findViewById<TitleBarView>(R.id.mStudyVideoTitle)
            loadingView = findViewById(com.solbevio.doubtgo.R.id.sectionError)
            refreshLayout=findViewById(R.id.mStudyVideoRefresh)
            recyclerView = findViewById<SwipeRecyclerView>(R.id.mStudyVideoList)
            refreshLayout?.setOnRefreshListener {
                fetchVideos(isRefresh = true)
            }
            recyclerView?.setLoadMoreListener(object : SwipeRecyclerView.LoadMoreListener {
                override fun onLoadMore() {
                    fetchVideos(isRefresh = false)
                }
            })
            // The container needs both views. If either is missing it stays null, and every
            // refresh-state call in the observer does nothing.
            recyclerView?.let {
                refreshLayout?.let { layout ->
                    refreshContainer = RefreshLayoutContainer(layout, it)
                }

            }
            // The loading state stays on screen until the first result arrives, because the
            // observer calls hideAll.
            loadingView?.showLoading()
            titleBar?.apply {
                setBackground(ContextCompat.getColor(context, R.color.white))
                // Uses the title parsed from the bundle, so parseArguments must run before the
                // view is created for the title to appear.
                setTitle(this@StudyVideoListFragment.title)
                setOnLeftClickListener { this@StudyVideoListFragment.goBack() }
            }

        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        WellatoTracker.dropTop()
    }

    override fun initData() {
        homeViewModel.observeIndex(this)
        observeViewModel()
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A null bundle or a missing key gives an empty string, never null.
        title = bundle?.getString(TITLE_KEY)?:""
        studyType = bundle?.getString(TYPE_KEY)?:""
        homeViewModel.setTitleAndType(title, studyType)
    }

    fun fetchVideos(isRefresh:Boolean){
        videoViewModel.requestList(isRefresh, studyType)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
