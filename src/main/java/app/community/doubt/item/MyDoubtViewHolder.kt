/*
 * Renders one question from the user's doubt list. bind first lets DoubtItemVH fill the shared
 * fields, then adds the asker's avatar and shortened name, a white clickable card that opens the
 * question and reports the click, the view count, the countdown end time and an invitation entry.
 * Views are looked up by id on every bind.
 */
package app.community.doubt.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.community.helper.TextEllipsizer
import app.doubt.invitation.InvitationEntryHolder
import app.doubt.list.DoubtReporter
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.view.DoubtItemVH
import com.yy.evnelor.community.doubt.ui.CountDownTextView
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import tv.athena.widget.image.CircleImageView

class MyDoubtViewHolder(parent: ViewGroup)
    : DoubtItemVH<MyDoubtItem>(LayoutInflater.from(parent.context)
        .inflate(R.layout.layout_my_doubt_list_item, parent, false)) {
    override fun bind(item: MyDoubtItem) {
        super.bind(item)
        // When askerInfo is null this block is skipped and the avatar and name views are left
        // untouched.
        item.askerInfo?.run {
            ImageManager.show(itemView.context, itemView.findViewById<CircleImageView>(R.id.doubtItemAvatar), avatarUrl,
                    R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)

            itemView.findViewById<TextView>(R.id.doubtItemAskerName).text = TextEllipsizer.ellipsize(nickName, 15)
        }

        itemView.findViewById<ConstraintLayout>(R.id.mydoubtlist).setBackgroundResource(com.yy.login.R.color.white)
        // A new listener replaces the old one on each bind, so a reused holder opens the current
        // item's question.
        itemView.findViewById<ConstraintLayout>(R.id.mydoubtlist).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the question by its id, then reports the click with grade, subject and id
                // converted to strings.
                EvneLorManager.navService.startCommunityQuestion(item.doubtInfo.quesId, false)
                DoubtReporter.reportClickQuestion("my_doubts", item.doubtInfo.grade.toString(), item.doubtInfo.subject.toString(), item.doubtInfo.quesId.toString())
            }

        })

        val iv=itemView.findViewById<ImageView>(R.id.iv_community_whatsapp)

        if(iv.visibility!=View.VISIBLE){
            iv.visibility=View.VISIBLE
        }

        val tv=itemView.findViewById<TextView>(R.id.tv_total_browse)
        tv.text=item.doubtInfo.viewCount.toString()

        // the countdown is only started on the current user's own questions
        if (EvneLorManager.uid == item.askerInfo?.id) {
            itemView.findViewById<CountDownTextView>(R.id.doubtCountDownText).mEndTime = item.doubtInfo.endAcceptTime
        }

        // A new InvitationEntryHolder is built on each bind for the current doubtInfo.
        InvitationEntryHolder(itemView.findViewById(R.id.doubtInvitationLayout),item.doubtInfo).bindView()
    }

}
