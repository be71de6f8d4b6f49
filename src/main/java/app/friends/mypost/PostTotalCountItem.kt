/*
 * Render item that carries a post count. createView inflates the total-count row layout without
 * attaching it to the parent and hands it to PostTotalCountVH.
 */
package app.friends.mypost

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PostTotalCountItem(val count: Int) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_post_total_count, parent, false)
        return PostTotalCountVH(view)
    }

}
