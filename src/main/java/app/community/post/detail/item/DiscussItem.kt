/*
 * Pairs a DiscussBean with a row view built by PostDiscussVH over the friends_content layout.
 * position is a mutable field that defaults to 0, and createView never reads it.
 */
package app.community.post.detail.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.detail.adapter.PostDiscussVH
import com.yy.evnelor.community.friends.detail.model.DiscussBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

class DiscussItem(val discuss: DiscussBean, var position: Int = 0) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.friends_content, parent, false)
        return PostDiscussVH(v)
    }
}
