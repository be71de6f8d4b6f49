/*
 * Binds each InviteItemInfo to a row with an avatar, name, reason, invite button and follow
 * button. Button taps are tracked through AskEventTracker with the screen's from value, then
 * forwarded to view models scoped to the owning fragment. A follow tap also marks the item as
 * followed and rebinds the whole list, so each row's state is drawn from the data rather than kept
 * in the view.
 */
package com.yy.evnelor.community.doubt.invite

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import ask.answerer.AskEventTracker
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.invite.model.InviteItemInfo
import com.yy.evnelor.community.doubt.invite.viewmodel.InviteViewModel
import com.yy.evnelor.community.follow.vm.FollowReportViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.widget.image.CircleImageView

class InvitationAdapter(
    val fragment: InvitationListFragment,
    private var dataSet: List<InviteItemInfo>
) : RecyclerView.Adapter<InvitationAdapter.ItemViewHolder>() {
    private val from: String

    init {
        // Read once when the adapter is built; missing arguments or a missing key give "1". Every
        // tracked action sends it as the first value.
        from = fragment.arguments?.getString("from") ?: "1"
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = dataSet.size

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(container.context)
                .inflate(R.layout.item_invitation_list, container, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val itemView = viewHolder.itemView
        val info = dataSet[position]

        ImageManager.show(
            itemView.context,
            itemView.findViewById<CircleImageView>(R.id.inviteAvatar),
            info.avatar,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher
        )

        itemView.findViewById<TextView>(R.id.inviteName)
            .apply { text = info.nickName }

        itemView.findViewById<TextView>(R.id.inviteReason).apply { text = info.reason }

        itemView.findViewById<TextView>(R.id.inviteState)?.apply {
            // The listener is set before the state branch. An invited row turns the view off, so
            // its clicks are ignored. A row that is not enabled is turned off as well and sends no
            // invites.
            setOnClickListener {
                // Action code "1" marks an invite tap; the follow button sends "2".
                AskEventTracker.trackAction(from, "1", info.uid)
                // viewModels resolves through the fragment's ViewModelStore, so this reaches the
                // same instance the fragment uses; questionId is read at tap time, not at bind
                // time.
                fragment.viewModels<InviteViewModel>().value.invite(
                    info.uid,
                    fragment.questionId,
                    info.reason
                )
            }

            // There are three states. Invited means no background, grey text and turned off. Not
            // enabled means a disabled-style background with grey text and turned off.
            // Otherwise the row is active with blue text.
            if (info.invited) {
                setBackgroundDrawable(null)
                setTextColor( Color.parseColor("#CFD3D4"))
                text = "Invited"
                isEnabled = false
            } else {
                if (!info.enabled) {
                    setBackgroundResource(R.drawable.bg_invite_disabled)
                    setTextColor( Color.parseColor("#CFD3D4"))
                    text = "Invite"
                    isEnabled = false
                } else {
                    setBackgroundResource(R.drawable.bg_invite_item)
                    setTextColor( Color.parseColor("#50A8FF"))
                    text = "Invite"
                    isEnabled = true
                }
            }
        }

        itemView.findViewById<ImageView>(R.id.inviteFollow)?.apply {
            // Disabling the followed icon stops any listener a recycled holder still carries from
            // firing, since this branch sets no listener.
            if (info.following) {
                setImageResource(R.drawable.ic_followed)
                isEnabled = false
            } else {
                isEnabled = true
                setImageResource(R.drawable.ic_not_followed)
                setOnClickListener {
                    AskEventTracker.trackAction(from, "2", info.uid)
                    fragment.viewModels<FollowReportViewModel>().value.report(info.uid, 1)
                    // Flipped locally without waiting on the report. For example, a tap sends
                    // report(uid, 1) and sets following, and the rebind then shows ic_followed
                    // with the icon disabled.
                    info.following = true
                    notifyDataSetChanged()
                }
            }
        }

        itemView.findViewById<CircleImageView>(R.id.inviteAvatar)?.apply {
            // Set on every bind, so a recycled holder always opens the profile of the uid it now
            // shows.
            setOnClickListener {
                EvneLorManager.navService.startCommunityPersonInfo(info.uid)
            }
        }
    }
}
