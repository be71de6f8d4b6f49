/*
 * Wraps one invited user's profile as a list row and supplies an InvitedUserVH to display it.
 */
package app.invite.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InvitedUserItem(val invitedUserInfo: ProfileEntity) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return InvitedUserVH(parent)
    }
}
