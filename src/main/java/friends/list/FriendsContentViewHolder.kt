/*
 * Binds one post row of the friends list. After the base bind, a tap on the avatar opens the
 * author's profile. A tap anywhere else on the row reports an answer-view event and then opens the
 * post detail.
 */
package friends.list

import android.view.View

import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.friends.list.adapter.FriendsCommonPostVH
import com.yy.evnelor.manager.EvneLorManager

import app.community.post.EventReporter

class FriendsContentViewHolder(parent: View) : FriendsCommonPostVH<FriendsContentItem>(parent) {
    class AuthorClickListener(private val item: FriendsContentItem) : View.OnClickListener {
        override fun onClick(view: View) {
            GotoPersonInfoHelper.jumpToPersonInfo(item.post.postUser.id)
        }
    }

    class PostActionClickListener(private val item: FriendsContentItem) : View.OnClickListener {
        override fun onClick(view: View) {
            // The event is reported before navigating, with the post id sent as a string.
            EventReporter.reportAnswerView(item.post.postId.toString())
            EvneLorManager.navService.startPostDetail(item.post.postId)
        }
    }

    /**
     * Each bind sets new listeners, which replace those of the item bound before, so a reused
     * holder acts on its current post.
     */
    override fun bind(item: FriendsContentItem) {
        super.bind(item)
        this.avatarView.setOnClickListener(AuthorClickListener(item))
        this.rootView.setOnClickListener(PostActionClickListener(item))
    }
}
