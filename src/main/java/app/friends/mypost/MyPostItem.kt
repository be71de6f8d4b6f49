/*
 * Wraps a Post as a list render item whose createView always builds a MyPostVH for that post.
 */
package app.friends.mypost

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.friends.list.model.Post
import friends.list.PostRenderItem

class MyPostItem(info: Post) : PostRenderItem(info) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MyPostVH(parent)
    }

}
