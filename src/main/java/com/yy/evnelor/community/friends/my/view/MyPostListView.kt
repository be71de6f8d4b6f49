/*
 * Shows the user's posts in a SwipeRecyclerView and keeps single items in step with post updates
 * from the host fragment's detail view model. The constructor casts the fragment to
 * MyPostFragment, which throws for any other fragment. It then observes post updates for the
 * fragment's lifecycle. setRecyclerView must run before the first render, because render attaches
 * the adapter only once, when it creates it.
 */
package com.yy.evnelor.community.friends.my.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.evnelor.recyclerview.RecyclerViewNoBugLinearLayoutManager
import com.evnelor.recyclerview.SwipeRecyclerView
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.community.friends.my.MyPostFragment
import com.yy.evnelor.ui.adapter.CommonRenderItem

import app.toast.footer.FooterAdapter
import app.friends.mypost.MyPostItem
import app.evnelor.text.util.log.Logger
import mypost.state.MyPostRenderInfo

class MyPostListView(private val mFragment: Fragment) {

    private var recyclerView: SwipeRecyclerView? = null
    private var adapter: FooterAdapter<CommonRenderItem>? = null

    init {
        // Copies like state and counters of an updated post into its list item
        (mFragment as MyPostFragment).getPostDetailViewModel().postLiveData.observe(mFragment, Observer<Post> { post ->
            if (post != null) {
                // The adapter is null until the first render, so updates that arrive earlier find
                // nothing and are dropped.
                val items = adapter?.list
                // Matches on postId among MyPostItem entries only, and the first match wins if the
                // id appears twice.
                val renderItem = items?.find { renderItem ->
                    return@find renderItem is MyPostItem && renderItem.post.postId == post.postId
                }
                if (renderItem != null) {
                    (renderItem as MyPostItem).post.liked = post.liked
                    renderItem.post.praiseCount = post.praiseCount
                    renderItem.post.viewCount = post.viewCount
                    renderItem.post.replyCount = post.replyCount
                    // Finds the row position so that only that row is refreshed instead of the
                    // whole list.
                    val postIndex = items!!.indexOf(renderItem)
                    if (postIndex >= 0) adapter?.notifyItemChanged(postIndex) else Logger.error("FriendsFragment") {
                        "update single post failed postIndex < 0"
                    }
                }
            }
        })
    }

    fun setRecyclerView(recyclerView: SwipeRecyclerView?) {
        this.recyclerView = recyclerView
        this.recyclerView?.apply {
            layoutManager = RecyclerViewNoBugLinearLayoutManager(this.context)
        }
    }

    fun render(renderInfo: MyPostRenderInfo) {
        // The adapter is built from the first renderInfo.renderList only. Later calls just notify
        // a change, so new data shows up only if it lives in that same list object.
        if (adapter == null) {
            adapter = FooterAdapter(renderInfo.renderList, fragment = mFragment)
            // If recyclerView is still null here, the adapter is created but never attached, and
            // later renders will not attach it either.
            recyclerView?.setLoadMoreView(adapter?.loadMoreView)
            recyclerView?.adapter = adapter
            adapter?.notifyDataSetChanged()
        } else {
            adapter?.notifyDataSetChanged()
        }
    }
}
