/*
 * Wraps a DoubtItemInfo as a list entry whose layout_invitation_detail view is bound by
 * InvitationDetailViewHolder; info is public so that holder can read it.
 */
package app.doubt.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InvitationDetailItem(val info: DoubtItemInfo) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_invitation_detail, parent, false)
        return InvitationDetailViewHolder(view)
    }
}
