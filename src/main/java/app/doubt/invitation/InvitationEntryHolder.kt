/*
 * Binds the invitation entry row of a doubt item. The row is shown only to the user who asked the
 * question, while its status is 0 and it was not addressed to teachers. Inside the row, either the
 * invitee avatars or a tip is shown, depending on inviteList. The invite button is styled as
 * enabled or as done, depending on invite. Its click opens the invitation list with source "3".
 */
package app.doubt.invitation

import android.graphics.Color
import android.view.View
import android.widget.TextView
import ask.answerer.AskEventTracker
import app.login.LoginUidStore
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.invite.view.AvatarFlowLayout
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.community.Answerer

class InvitationEntryHolder(
    private val invitationEntryView: View,
    private val doubtItemInfo: DoubtItemInfo
) {

    fun bindView() {

        // All three conditions must hold. The show event is reported only when the row is made
        // visible, so a hidden row sends nothing.
        invitationEntryView.visibility = if (doubtItemInfo.status == 0 &&
            doubtItemInfo.quesUser?.id == LoginUidStore.getLastUid() &&
            doubtItemInfo.askType != Answerer.Teacher.type
        ) {
            AskEventTracker.trackSourceShow("3")
            View.VISIBLE
        } else View.GONE

        invitationEntryView.findViewById<AvatarFlowLayout>(R.id.mInvitationAvatarFlow).apply {
            // INVISIBLE, not GONE, is used for these two views, so the hidden one still takes its
            // space and the row layout does not shift.
            if (doubtItemInfo.inviteList?.isNotEmpty() == true) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.INVISIBLE
        }

        invitationEntryView.findViewById<TextView>(R.id.mInvitationTips).apply {
            if (doubtItemInfo.inviteList?.isEmpty() == true) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.INVISIBLE
        }

        invitationEntryView.findViewById<TextView>(R.id.mInvitationBtn).apply {

            if (doubtItemInfo.invite) {
                setBackgroundResource(R.drawable.section_status_completed)
                setTextColor(Color.parseColor("#ff50a8ff"))
                isEnabled = true
                text = "Invite"
            } else {
                // With invite false, the button loses its background, shows "Invited" and is
                // disabled. The listener below is still attached, but a disabled view does not
                // receive the clicks.
                setBackgroundDrawable(null)
                setTextColor(Color.parseColor("#CFD3D4"))
                text = "Invited"
                isEnabled = false
            }
            setOnClickListener {
                AskEventTracker.trackSourceExit("3")
                EvneLorManager.navService.startInvitationList(doubtItemInfo.quesId, "3")
            }
        }


        invitationEntryView.findViewById<AvatarFlowLayout>(R.id.mInvitationAvatarFlow).apply {
            // Avatars are loaded whenever inviteList is non-null, including an empty list; a null
            // list skips the call.
            doubtItemInfo.inviteList?.map { it.avatarUrl }?.let { loadAvatars(it) }
        }
    }
}
