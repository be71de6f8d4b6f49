/*
 * Binds a NoAnswerItem: it sets the topTips header to the you_can_invite_5 string, then a fresh
 * InvitationDetailHolder fills the row from the item's info.
 */
package app.doubt.list.item

import android.view.View
import android.widget.TextView
import app.doubt.invitation.InvitationDetailHolder
import app.toast.footer.FooterHolder
import com.yy.evnelor.R

class NoAnswerViewHolder(itemView: View) : FooterHolder<NoAnswerItem>(itemView) {

    override fun bind(item: NoAnswerItem) {
        itemView.findViewById<TextView>(R.id.topTips).text = itemView.resources.getString(R.string.you_can_invite_5)
        InvitationDetailHolder(itemView, item.info).bindView()
    }
}
