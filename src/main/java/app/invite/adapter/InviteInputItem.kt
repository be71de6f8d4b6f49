/*
 * Holds an invite type and an inviter name for the code-input row, and supplies an
 * InviteInputCodeVH as its view.
 */
package app.invite.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.invite.code.adapter.InviteInputCodeVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InviteInputItem(var inviteType: Int, var inviterName: String) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return InviteInputCodeVH(parent)
    }
}
