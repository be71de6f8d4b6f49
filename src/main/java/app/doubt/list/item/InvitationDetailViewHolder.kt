/*
 * Each bind builds a fresh InvitationDetailHolder over the row view and the item's info, and its
 * bindView fills the row.
 */
package app.doubt.list.item

import android.view.View
import app.doubt.invitation.InvitationDetailHolder
import app.toast.footer.FooterHolder

class InvitationDetailViewHolder(itemView: View) : FooterHolder<InvitationDetailItem>(itemView) {

    override fun bind(item: InvitationDetailItem) {
        InvitationDetailHolder(itemView, item.info).bindView()
    }
}
