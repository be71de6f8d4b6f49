/*
 * Displays one invited user. It loads the avatar URL into a circular image and shows the nickname.
 * When the row is tapped, it calls the navigation service's startCommunityPersonInfo with that
 * user's uid.
 */
package app.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.widget.image.CircleImageView

class InvitedUserVH(parent: ViewGroup) : FooterHolder<InvitedUserItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.invite_user_item, parent, false)
) {

    /**
     * The parent is kept so that bind can pass its context to ImageManager.
     */
    private val parentView = parent
    private val container = rootView.findViewById<ConstraintLayout>(R.id.invitedUserVg)
    private val avatarView = rootView.findViewById<CircleImageView>(R.id.invitedUserAvatar)
    private val nameView = rootView.findViewById<TextView>(R.id.invitedUserName)

    override fun bind(item: InvitedUserItem) {
        // The launcher icon fills both drawable arguments next to the avatar URL.
        ImageManager.show(
            parentView.context,
            avatarView,
            item.invitedUserInfo.avatarUrl,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
        )
        nameView.text = item.invitedUserInfo.nickName
        // The click listener is replaced on every bind, so a recycled row always acts on the uid
        // of the item it currently shows.
        container.setOnClickListener {
            EvneLorManager.navService.startCommunityPersonInfo(item.invitedUserInfo.uid)
        }
    }
}
