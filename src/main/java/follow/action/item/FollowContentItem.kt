/*
 * Renders one followed item in a common list by inflating R.layout.follow_content and wrapping it
 * in a BaseFollowContentVH.
 */
package follow.action.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.follow.adapter.BaseFollowContentVH
import com.yy.evnelor.community.follow.model.FollowBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

class FollowContentItem(val followBean: FollowBean)  : CommonRenderItem {
    /**
     * attachToRoot false leaves adding the view to the list, while parent still supplies layout
     * params.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.follow_content, parent, false)
        return BaseFollowContentVH(view)
    }
}
