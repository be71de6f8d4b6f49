/*
 * Wraps a Post as a list item whose view holder is a FriendsContentViewHolder, inflated from
 * friends_content without attaching it to the parent.
 */
package friends.list

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.model.Post

import app.toast.footer.FooterHolder

class FriendsContentItem(post: Post) : PostRenderItem(post) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return FriendsContentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.friends_content, parent, false))
    }
}
