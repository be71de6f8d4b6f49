/*
 * Lists the posts the current user has made, for a page that opens only when logged in. loadPosts
 * asks MyPostViewModel for the first or the next page. The view model's render LiveData drives
 * render(), which picks between the loading, error and empty views, sets the footer and passes the
 * rows to MyPostListView. Two event-bus messages keep the list current. A changed post is fetched
 * again through PostDetailViewModel, and a deleted post reloads the first page. The companion's
 * enter checks the login before navigating.
 */
package com.yy.evnelor.community.friends.my

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.toast.NetworkToast
import com.evnelor.login.login.LoginStateFragment
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.detail.vm.PostDetailViewModel
import com.yy.evnelor.community.friends.my.view.MyPostListView
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.noteedit.model.PostDeleteBean
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.presenter.BasePresenter
import com.yy.evnelor.ui.presenter.BasePresenterView
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import com.yy.evnelor.widget.TitleBarView
import com.yy.yylite.annotation.PresenterAttach
import module.core.event.bus.EventBus
import mypost.state.MyPostRenderInfo
import mypost.state.MyPostViewModel
import post.realtime.PostRealTimeData
import tv.athena.annotation.MessageBinding

/**
 * 我的动态：当前用户发过的帖子列表，首行是帖子总数。
 */
@PresenterAttach(pClass = BasePresenter::class)
class MyPostFragment : LoginStateFragment<BasePresenter, BasePresenterView>() {

    /**
     * Constructed directly rather than through a provider, so it belongs to this fragment instance
     * alone.
     */
    private val myPostViewModel = MyPostViewModel()

    /**
     * Loads single posts again after they change elsewhere; MyPostListView writes the new counts
     * into the list.
     */
    @get:JvmName("postDetailViewModelValue") private val postDetailViewModel by viewModels<PostDetailViewModel>()

    private var listView: MyPostListView? = null
    private var refreshContainer: RefreshLayoutContainer? = null
    private var loadingView: LoadingOrErrorView? = null

    /**
     * initView runs its body once, so listeners and the first load are not set up twice.
     */
    private var needInitView = true

    /**
     * MyPostListView is built with this fragment and can reach the view model through this getter.
     * The JvmName on the property's getter keeps it from clashing with this method on the JVM.
     */
    fun getPostDetailViewModel(): PostDetailViewModel = postDetailViewModel

    override fun getStatusBarColor(): Int {
        // This page asks for a white status bar.
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
        // Observed from onCreate with the fragment as owner, so results render while the view is
        // rebuilt and not only once.
        myPostViewModel.renderLiveData.observe(this, Observer { render(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.my_post_layout, container, false)
    }

    override fun initView() {
        if (!needInitView) {
            return
        }
        view?.findViewById<TitleBarView>(R.id.mMyPostTitleBar)?.apply {
            applyDefaultStyle()
            setTitle(getString(R.string.my_posts))
            setOnLeftClickListener {
                finish()
            }
        }
        loadingView = view?.findViewById(R.id.mMyPostLoading)
        val refreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.mMyPostRefreshLayout)
        val recyclerView = view?.findViewById<SwipeRecyclerView>(R.id.mMyPostRecyclerView)
        // When either view is missing, no container exists, and the listener and footer calls that
        // follow do nothing.
        if (refreshLayout != null && recyclerView != null) {
            refreshContainer = RefreshLayoutContainer(refreshLayout, recyclerView)
        }
        refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
            override fun onRefresh() {
                loadPosts(true)
            }
        })
        refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
            override fun onLoadMore() {
                loadPosts(false)
            }
        })
        // The list view takes the recycler even when it is null.
        listView = MyPostListView(this).apply {
            setRecyclerView(recyclerView)
        }
        // The loading view covers the page until the first render hides it.
        loadingView?.showLoading()
        loadPosts(true)
        needInitView = false
    }

    /**
     * needInit true asks for the first page, as on refresh and deletion; false asks for the next
     * page for the footer.
     */
    private fun loadPosts(needInit: Boolean) {
        // Offline, the refresh spinner is stopped and the list stays as it is; with nothing shown
        // yet the whole page offers a retry.
        if (NetworkToast.showIfNoNetwork()) {
            refreshContainer?.finishRefresh()
            if (!needInit) {
                refreshContainer?.showLoadMoreError()
            } else if (myPostViewModel.renderLiveData.value?.hasRenderItems() != true) {
                loadingView?.hideAll()
                loadingView?.showErrorMessage(listener = View.OnClickListener {
                    loadingView?.showLoading()
                    loadPosts(true)
                })
            }
            return
        }
        myPostViewModel.loadPosts(needInit)
    }

    /**
     * Every result first hides the loading view and stops the spinner, whatever the outcome.
     */
    private fun render(renderInfo: MyPostRenderInfo) {
        loadingView?.hideAll()
        refreshContainer?.finishRefresh()
        if (renderInfo.isError) {
            // With nothing shown yet the whole page offers a retry, otherwise only the footer.
            if (renderInfo.hasRenderItems()) {
                refreshContainer?.showLoadMoreError()
            } else {
                loadingView?.showErrorMessage(listener = View.OnClickListener {
                    loadingView?.showLoading()
                    loadPosts(true)
                })
            }
            return
        }
        // An empty list shows the no-posts message but still goes on to set the footer and render.
        if (!renderInfo.hasRenderItems()) {
            loadingView?.showErrorWithIcon(text = getString(R.string.no_posts))
        }
        // The footer keeps offering more only while hasNext is true.
        refreshContainer?.updateFinish(renderInfo.hasNext)
        listView?.render(renderInfo)
    }

    @MessageBinding
    fun updateSinglePost(message: PostRealTimeData) {
        // Only the changed post is requested; the full list is not loaded again.
        postDetailViewModel.requestDetail(message.postId)
    }

    @MessageBinding
    fun postHasDelete(postDelete: PostDeleteBean) {
        // The total count row changes too, so the list is loaded again from the first page.
        loadPosts(true)
    }

    companion object {
        /**
         * Opens the page for a logged-in user. Otherwise the login guide is shown, and loginFrom is
         * the source the login result comes back with.
         */
        fun enter(context: Context?, loginFrom: String = "LOGIN_FROM_MY_POST_DRAWER") {
            // A null context returns silently.
            if (context == null) return
            if (!EvneLorManager.loginService().isLogin) {
                // The block given after the dialog is empty, so nothing here runs on its result;
                // the login result comes back tagged with loginFrom.
                GuideToLoginDialogUtil.showGuideToLoginDialog(loginFrom, context.getString(R.string.my_post_login_tip)) {
                }
                return
            }
            EvneLorManager.navService.startMyPost()
        }
    }
}
