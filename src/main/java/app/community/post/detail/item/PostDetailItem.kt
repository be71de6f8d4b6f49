/*
 * Renders a Post through PostRenderItem, which receives the Post in its constructor. createView
 * only supplies the holder: a PostDetailVH over an inflated friends_content layout that is not
 * attached to parent.
 */
package app.community.post.detail.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.detail.adapter.PostDetailVH
import com.yy.evnelor.community.friends.list.model.Post
import friends.list.PostRenderItem

class PostDetailItem(infos: Post) : PostRenderItem(infos) {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.friends_content, parent, false)
        return PostDetailVH(v)
    }
}
