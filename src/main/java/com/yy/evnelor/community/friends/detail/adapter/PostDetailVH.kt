/*
 * Binds one post in the detail screen on top of the shared friends post holder: it hides the
 * page-view and comment views, shows the full text as selectable, and wires avatar, picture, like
 * and more-button clicks. Each click is handled by a small listener or action class that keeps the
 * bound post, and the inner ones also use the holder's views and fragment. Both view models come
 * from the fragment's own ViewModelStore, so any other code using that store gets the same
 * instances.
 */
package com.yy.evnelor.community.friends.detail.adapter

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import app.community.helper.CommunityPopupHelper
import app.community.post.CountFormatter
import app.community.post.EventReporter
import app.community.post.detail.item.PostDetailItem
import friends.list.runIfLoggedIn
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.friends.detail.vm.PostDeleteViewModel
import com.yy.evnelor.community.friends.list.PostLikeBean
import com.yy.evnelor.community.friends.list.adapter.FriendsCommonPostVH
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.community.friends.list.vm.FriendsLikeViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import module.core.event.bus.EventBus

class PostDetailVH(parent: View) : FriendsCommonPostVH<PostDetailItem>(parent) {

    /**
     * Shown only for the current user's own posts, and tapping it opens the delete popup.
     */
    private val mIvMore = itemView.findViewById<ImageView>(R.id.iv_friends_more)

    override fun bind(item: PostDetailItem) {
        // Runs first, so the settings below take effect over anything it set on the same views.
        super.bind(item)

        val post = item.post
        pageViewView.visibility = View.GONE
        commentView.visibility = View.GONE

        descriptorView.maxLines = Int.MAX_VALUE
        descriptorView.setTextIsSelectable(true)

        if (post.postUser.id == EvneLorManager.uid) {
            // 自己的帖子
            if (mIvMore.visibility != View.VISIBLE) {
                mIvMore.visibility = View.VISIBLE
            }
        } else {
            mIvMore.visibility = View.GONE
        }

        avatarView.setOnClickListener(PosterClickListener(item))
        mIvMore.setOnClickListener(DeleteClickListener(post))

        // The picture click is only wired when there is a URL. It opens the viewer at index 0 with
        // an empty list, and does nothing while fragment is null.
        if (!post.postUrl.isNullOrEmpty()) {
            pictureView.setOnClickListener {
                fragment?.apply {
                    PhotoViewDialogFragment.show(
                        childFragmentManager,
                        post.postUrl,
                        arrayListOf(),
                        0
                    )
                }
            }
        }

        checkLikeView.setOnClickListener(LikeClickListener(post))
    }

    class PosterClickListener(private val item: PostDetailItem) : View.OnClickListener {

        override fun onClick(view: View?) = GotoPersonInfoHelper.jumpToPersonInfo(item.post.postUser.id)
    }

    inner class LikeClickListener(private val post: Post) :
            View.OnClickListener {

        override fun onClick(v: View?) {
            runIfLoggedIn(LikeToggleAction()) { }
        }

        inner class LikeToggleAction : () -> Unit {
            override fun invoke() {
                // The button's selected state, not post.liked, decides the toggle. For example, an
                // unselected button with praiseCount 9 becomes selected and shows the formatted
                // 10, because the prefix operator also writes the new count back into post.
                val oldState = checkLikeView.isSelected
                val newState = !oldState
                if (newState) {
                    EventReporter.reportPostShare("${post.postId}")
                    checkLikeView.text = CountFormatter.formatCount(++post.praiseCount)
                } else {
                    checkLikeView.text = CountFormatter.formatCount(--post.praiseCount)
                }
                // The event is posted before the view model call. The button and post change even
                // when fragment is null, in which case postLike is never called.
                EventBus.post(PostLikeBean(newState, post.postId))
                checkLikeView.isSelected = newState
                post.liked = newState
                fragment?.also { fragment ->
                    fragment.createViewModelLazy(FriendsLikeViewModel::class, { fragment.viewModelStore }).value.postLike(newState, post.postId)
                }
            }
        }
    }

    inner class DeleteClickListener(private val post: Post) : View.OnClickListener {
        override fun onClick(view: View) {
            // Opening the popup, cancelling and confirming are each reported under the post id,
            // with the keys delete, no and yes.
            EventReporter.reportKeyedAction("${post.postId}", "delete")
            CommunityPopupHelper.showDeletePopup(view, DeleteCancelAction(), DeleteConfirmAction())
        }

        inner class DeleteCancelAction : () -> Unit {
            override fun invoke() {
                EventReporter.reportKeyedAction("${post.postId}", "no")
            }
        }

        inner class DeleteConfirmAction : () -> Unit {
            override fun invoke() {
                EventReporter.reportKeyedAction("${post.postId}", "yes")
                // Confirming only writes the id into deletedPostId. Removing the post is left to
                // whatever reads that view model.
                fragment?.also { fragment ->
                    fragment.createViewModelLazy(PostDeleteViewModel::class, { fragment.viewModelStore })
                            .value.deletedPostId.value = post.postId
                }
            }
        }
    }
}
