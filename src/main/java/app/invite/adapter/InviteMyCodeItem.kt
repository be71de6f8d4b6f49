/*
 * Carries one invite code as a list row and supplies an InviteMyCodeVH as the holder created for
 * it.
 */
package app.invite.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.invite.code.adapter.InviteMyCodeVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InviteMyCodeItem(val inviteCode: String) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return InviteMyCodeVH(parent)
    }
}
