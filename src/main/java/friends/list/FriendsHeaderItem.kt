/*
 * Header entry of the friends list. It holds no data and only creates a FriendsHeaderVH, inflated
 * from friend_header without attaching it to the parent.
 */
package friends.list

import android.view.LayoutInflater
import android.view.ViewGroup

import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.adapter.FriendsHeaderVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

import app.toast.footer.FooterHolder

class FriendsHeaderItem : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return FriendsHeaderVH(LayoutInflater.from(parent.context).inflate(R.layout.friend_header, parent, false))
    }
}
