/*
 * Pairs a PostCommentBean with a row view: createView inflates friends_content and wraps it in a
 * CommentHeaderVH. DiscussItem and PostDetailItem inflate the same layout.
 */
package app.community.post.comment.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.comment.adapter.CommentHeaderVH
import com.yy.evnelor.community.friends.comment.model.PostCommentBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PostCommentItem(val postComment: PostCommentBean) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.friends_content, parent, false)
        return CommentHeaderVH(v)
    }
}
