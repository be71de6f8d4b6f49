/*
 * Shows a swipe-to-refresh, load-more list of friends' posts: a header item followed by one
 * content item per post, all kept in one shared list that the footer adapter renders. Refresh and
 * load-more both call the friends view model, and the refreshing flag set just before each call
 * tells the single posts observer whether to replace the list or append to it. Bus messages remove
 * a deleted post, reload after a post is sent, or ask the detail view model for one post, whose
 * reply patches that post's counters in place. Observers are set up in onCreate, before any view
 * exists, so they reach views only through null-safe calls.
 */
package com.yy.evnelor.community.friends.list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.EvnelorXFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.DoubtListFragment
import com.yy.evnelor.community.friends.detail.vm.PostDetailViewModel
import com.yy.evnelor.community.friends.list.model.FriendsPostBean
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.community.friends.list.model.SubmitSuccess
import com.yy.evnelor.community.friends.list.vm.FriendsPostViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.noteedit.model.PostDeleteBean
import com.yy.evnelor.ui.LoadingOrErrorView
import com.yy.evnelor.ui.adapter.CommonRenderItem
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer
import com.yy.evnelor.ui.refreshlayout.RefreshLayoutContainer
import app.toast.NetworkToast
import app.toast.footer.FooterAdapter
import app.doubt.list.DoubtReporter
import app.doubt.list.DoubtTabs
import app.community.post.EventReporter
import post.realtime.PostRealTimeData
import friends.list.FriendsContentItem
import friends.list.FriendsHeaderItem
import app.evnelor.text.util.log.Logger
import module.core.event.bus.EventBus
import tv.athena.annotation.MessageBinding

class CommunityFriendsFragment : Fragment() {

    /**
     * Kept across view recreation so onCreateView hands back the same inflated tree instead of
     * inflating again; it stays null if the inflated root is not a ViewGroup.
     */
    var rootView: ViewGroup? = null

    var recyclerView: SwipeRecyclerView? = null
    var postButton: FloatingActionButton? = null
    private var loadingView: LoadingOrErrorView? = null

    private var refreshContainer: RefreshLayoutContainer? = null

    private var adapter: FooterAdapter<CommonRenderItem>? = null
    /**
     * Shared with the adapter by reference, so every change here must be followed by a notify call
     * on the adapter. When filled, index 0 is the header, which is why login changes redraw only
     * item 0.
     */
    private val items = ArrayList<CommonRenderItem>()

    private val friendsViewModel: FriendsPostViewModel by viewModels()
    private val postDetailViewModel: PostDetailViewModel by viewModels()

    /**
     * True for a full reload and false for load more; the posts observer reads it to choose
     * between replacing and appending. It starts true so the first result replaces the list.
     */
    private var refreshing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than per view, and undone in onDestroy.
        EventBus.register(this)
        initViewModels()
        Logger.info(FRAGMENT_TAG) { "Community friends oncreate" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On first creation the layout is inflated, wired and loaded with the loading view shown;
        // on later calls the kept tree is detached from its old parent so it can be returned
        // again.
        val rootView = this.rootView
        if (rootView == null) {
            val view = inflater.inflate(R.layout.community_friends, container, false)
            this.rootView = view as? ViewGroup
            initViews()
            loadPosts(true)
        } else {
            // remove self from parent
            EvnelorXFragment.run { rootView.removeSelf() }
        }
        return this.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        DoubtReporter.reportDoubtListClick(DoubtTabs.currentTab, mutableListOf(), mutableListOf(), "friends")
    }

    @MessageBinding
    fun postHasDelete (postDelete: PostDeleteBean) {
        // Waits until resumed so the list and adapter are not touched while the fragment is in the
        // background. Only the first content item with the deleted postId is removed; the header
        // never matches because it is not a FriendsContentItem.
        lifecycleScope.launchWhenResumed {
            items.firstOrNull {item -> item is FriendsContentItem && item.post.postId == postDelete.postId }?.let {
                items.indexOf(it).let {index ->
                    if (index >= 0) {
                        items.remove(it)
                        adapter?.notifyItemRangeRemoved(index, 1)
                    }
                }
            }
        }
    }

    @MessageBinding
    /**
     * 发送动态完成回调
     */
    fun sendPostFinish(submit: SubmitSuccess) {
        // A finished post triggers a full reload with the loading view, so the whole list is
        // replaced with fresh data.
        lifecycleScope.launchWhenResumed {
            loadPosts(true)
        }
    }

    @MessageBinding
    /**
     * 帖子实时数据更新。
     */
    fun updateSinglePost(message: PostRealTimeData) {
        // Only starts the request; the reply arrives through postLiveData, whose observer in
        // initViewModels patches the matching item.
        postDetailViewModel.requestDetail(message.postId)
    }

    private fun initViews() {
        // Runs once per inflated tree, called only from the first-creation branch of onCreateView.
        rootView?.let { root ->
            val refreshSwipeLayout = root.findViewById<SwipeRefreshLayout>(R.id.refresh_container)
            recyclerView = root.findViewById(R.id.swipe_recycler)
            postButton = root.findViewById(R.id.btn_post)
            loadingView = root.findViewById(R.id.friends_loading)
            recyclerView?.let {
                val swipeRefreshLayout =
                    root.findViewById<SwipeRefreshLayout>(R.id.refresh_container)
                // The container is built only when the recycler is found; pull-to-refresh reloads
                // with showLoading false, so the full loading view stays hidden.
                refreshContainer = RefreshLayoutContainer(swipeRefreshLayout, it)
                refreshContainer?.setOnRefreshListener(object : ListRefreshContainer.OnRefreshListener {
                    override fun onRefresh() {
                        loadPosts(false)
                    }
                })
                refreshContainer?.setOnLoadMoreListener(object : ListRefreshContainer.OnLoadMoreListener {
                    override fun onLoadMore() {
                        loadMore()
                    }
                })
            }
            adapter =
                FooterAdapter(
                    items,
                    arrayOf(FriendsHeaderItem::class.java, FriendsContentItem::class.java),
                    this
                )
            recyclerView?.setLoadMoreView(adapter?.loadMoreView, 2)
            recyclerView?.adapter = adapter


            // Load more starts disabled here; later results pass bean.hasNext to updateFinish.
            refreshContainer?.setEnableLoadMore(false)

            postButton?.setOnClickListener {
                EventReporter.reportItemTap("2")
                EvneLorManager.navService.startSendPost()
            }
        }
    }

    private fun initViewModels() {
        // Each result is routed by refreshing. On refresh, null shows a retry error, a null or
        // empty post list shows the icon error, and otherwise items becomes the header plus one
        // item per post. On load more, null shows the footer error and otherwise new posts are
        // appended. For example, a refresh returning 10 posts leaves 11 items, and a next page of
        // 10 makes 21.
        friendsViewModel.posts.observe(this, object : Observer<FriendsPostBean?> {
            override fun onChanged(bean: FriendsPostBean?) {
                loadingView?.hideAll()
                if (refreshing) {
                    if (bean == null) {
                        loadingView?.showErrorMessage(
                                listener = object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        loadPosts(true)
                                    }
                                }
                        )
                        // A failed refresh passes false rather than a hasNext value.
                        refreshContainer?.updateFinish(false)
                    } else {
                        refreshContainer?.updateFinish(bean.hasNext)
                        val postList = bean.posts
                        if (postList == null || postList.isEmpty()) {
                            loadingView?.showErrorWithIcon(
                                    listener = object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            loadPosts(true)
                                        }
                                    }
                            )
                        } else {
                            items.clear()
                            items.add(FriendsHeaderItem())
                            items.addAll(postList.map {
                                FriendsContentItem(it)
                            })
                            adapter?.notifyDataSetChanged()
                        }
                    }
                } else {
                    // load more
                    if (bean == null) {
                        refreshContainer?.showLoadMoreError()
                    } else {
                        refreshContainer?.updateFinish(bean.hasNext)
                        items.addAll(bean.posts.map {
                            FriendsContentItem(it)
                        })
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })

        // parent may not be a DoubtListFragment, and its login state may be null
        (parentFragment as? DoubtListFragment)?.loginStateViewModel?.loggedIn?.observe(this, object : Observer<Boolean?> {
            // Only the header at index 0 is redrawn; while the list is empty there is no header,
            // so nothing is notified.
            override fun onChanged(b: Boolean?) {
                if (items.isNotEmpty()) {
                    adapter?.notifyItemChanged(0)
                }
            }
        })

        // Copies only liked and the three counters onto the existing post object, so the item
        // keeps its place; a reply whose postId matches no loaded item is ignored.
        postDetailViewModel.postLiveData.observe(this, object : Observer<Post> {
            override fun onChanged(post: Post?) {
                if (post == null) {
                    return
                }
                items.firstOrNull {item -> item is FriendsContentItem && item.post.postId == post.postId }?.let {
                    val postItem = it as FriendsContentItem
                    postItem.post.liked = post.liked
                    postItem.post.praiseCount = post.praiseCount
                    postItem.post.viewCount = post.viewCount
                    postItem.post.replyCount = post.replyCount
                    val index = items.indexOf(postItem)
                    if (index < 0) {
                        Logger.error(FRAGMENT_TAG) {
                            "update single post failed postIndex < 0"
                        }
                        return
                    }
                    adapter?.notifyItemChanged(index)
                }
            }
        })
    }

    private fun loadMore() {
        // When showIfNoNetwork returns true nothing is requested and refreshing keeps its previous
        // value.
        if (!NetworkToast.showIfNoNetwork()) {
            // Set before the call so the observer appends this result; passing null here versus an
            // empty string in loadPosts is how the two requests differ at the view model.
            refreshing = false
            friendsViewModel.loadPosts(null)
        }
    }

    private fun loadPosts(showLoading: Boolean) {
        if (!NetworkToast.showIfNoNetwork()) {
            refreshing = true
            if (showLoading) {
                loadingView?.showLoading()
            }
            friendsViewModel.loadPosts("")
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "FriendsFragment"
    }
}
