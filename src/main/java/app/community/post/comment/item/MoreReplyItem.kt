/*
 * Pairs a MoreReply with a row view: createView builds a CommentContentVH over a newly inflated
 * post_comment_detail layout.
 */
package app.community.post.comment.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.comment.adapter.CommentContentVH
import com.yy.evnelor.community.friends.comment.model.MoreReply
import com.yy.evnelor.ui.adapter.CommonRenderItem

class MoreReplyItem(val moreReply: MoreReply) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        // Passing false keeps the view out of parent, which only supplies its layout parameters.
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.post_comment_detail, parent, false)
        return CommentContentVH(v)
    }
}
