/*
 * Fills in the invitation detail panel of a doubt item from its DoubtItemInfo. bindView sets the
 * visibility of each child view from inviteList and invite, loads the invitee avatars, and
 * attaches click handlers. The handlers open the invitation list or the book, app and website
 * upload screens. Every navigation and report call passes "2" as its source value. Each call looks
 * its views up again by id, so bindView can be run again on the same view.
 */
package app.doubt.invitation

import android.view.View
import android.widget.TextView
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.util2.view.dpToPx
import ask.answerer.AskEventTracker
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.invite.view.AvatarFlowLayout
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.manager.EvneLorManager

class InvitationDetailHolder(
    private val invitationDetailView: View,
    private val doubtItemInfo: DoubtItemInfo
) {

    fun bindView() {
        AskEventTracker.trackSourceShow("2")
        invitationDetailView.findViewById<TextView>(R.id.topTips).apply {

            // The "no invitees yet" tip is shown only when inviteList is non-null and empty. A
            // null list hides both this tip and the avatar row.
            if (doubtItemInfo.inviteList?.isEmpty() == true) {
                // The VISIBLE check leaves the property untouched when it already holds that
                // value.
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.GONE
        }
        invitationDetailView.findViewById<AvatarFlowLayout>(R.id.mAvatarFlow).apply {
            if (doubtItemInfo.inviteList?.isNotEmpty() == true) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.GONE
        }
        if (!doubtItemInfo.inviteList.isNullOrEmpty())
            invitationDetailView.findViewById<AvatarFlowLayout>(R.id.mAvatarFlow).apply {
                // The !! is backed by the isNullOrEmpty check just above, which runs on the same
                // property.
                loadAvatars(doubtItemInfo.inviteList!!.map { it.avatarUrl }, avatarSize = dpToPx(36))
            }

        invitationDetailView.findViewById<TextView>(R.id.mInviteBtn).apply {
            // The invite button and the bottom tip use opposite conditions on invite, so exactly
            // one of them is visible.
            if (doubtItemInfo.invite) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.GONE
        }

        invitationDetailView.findViewById<TextView>(R.id.bottomTips).apply {
            // The format argument is the inviteList size. For example, three invitees fill the
            // you_have_invite_5 template with 3.
            text = String.format(
                invitationDetailView.resources.getString(R.string.you_have_invite_5), doubtItemInfo.inviteList?.size
            )

            if (!doubtItemInfo.invite) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else visibility = View.GONE
        }
        invitationDetailView.findViewById<TextView>(R.id.mInviteBtn).setOnClickListener {
            AskEventTracker.trackSourceExit("2")
            EvneLorManager.navService.startInvitationList(doubtItemInfo.quesId, "2")
        }

        invitationDetailView.findViewById<TextView>(R.id.mSearchBook).setOnClickListener {
            trackEvent("book", "2")
            // The three search buttons differ only in the integer passed to startUploadBook (0, 1
            // or 2) and the button type they report.
            EvneLorManager.navService.startUploadBook("", 0, "2")
        }

        invitationDetailView.findViewById<TextView>(R.id.mSearchApps).setOnClickListener {
            trackEvent("app", "2")
            EvneLorManager.navService.startUploadBook("", 1, "2")
        }

        invitationDetailView.findViewById<TextView>(R.id.mSearchWebsite).setOnClickListener {
            trackEvent("web", "2")
            EvneLorManager.navService.startUploadBook("", 2, "2")
        }
    }

    /**
     * Sends one event with a fixed id and label; buttonType goes under key2 and source under key3.
     */
    private fun trackEvent(buttonType: String, source: String) {
        EventReporter.report(
            EventBuilder.create().eventId("10008").label("0027")
                .put("key2", buttonType)
                .put("key3", source)
        )
    }
}
