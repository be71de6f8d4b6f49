/*
 * Binds an answer row for the detail page on top of AnswerItemVH: after the base bind it sets the
 * thanks count, makes the text selectable, hides several controls, and shows the badge and invited
 * sign from the answer's data.
 */
package app.answer.detail.render

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.community.helper.TeacherRoleChecker
import app.login.LoginUidStore
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.adapter.AnswerItemVH

class AnswerRenderViewHolder(view: View) : AnswerItemVH<AnswerRenderItem>(view) {

    override fun bind(item: AnswerRenderItem) {
        super.bind(item)
        // answer_thanks is a format string taking the thanks count as its argument.
        thanksNum.text = rootView.resources.getString(R.string.answer_thanks, item.answer.thanksCount)
        description.setTextIsSelectable(true)
        itemView.findViewById<View>(R.id.mAnswerHappy).visibility = View.GONE
        itemView.findViewById<ImageView>(R.id.mAnswerReport).visibility = View.GONE

        //不是老师的禁止显示Badge
        val isTeacher = TeacherRoleChecker.isTeacher(item.answer.answerUser?.type)
        // Both branches are needed because a reused holder keeps the visibility set for its
        // previous item.
        if (!isTeacher) {
            badge.visibility = View.GONE
        } else {
            if (badge.visibility != View.VISIBLE) {
                badge.visibility = View.VISIBLE
            }
        }
        bestMark.visibility = View.GONE
        message.visibility = View.GONE
        bestLayout?.visibility = View.GONE
        answerCount.visibility = View.GONE

        // Answers addressed to the current user: show the invited sign only for invited answers
        val answerToWho: Long = item.answer.answerToWho
        val currentUid = LoginUidStore.getLastUid()
        // For answers to any other user the sign's visibility is left as it was.
        if (currentUid == answerToWho) {
            // Any answerType other than 0 counts as an invitation.
            val isInvite = item.answer.answerType != 0
            rootView.findViewById<TextView>(R.id.tv_answer_invited_sign).apply {
                if (isInvite) {
                    if (this.visibility != View.VISIBLE) {
                        this.visibility = View.VISIBLE
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the sign's space in the layout.
                    this.visibility = View.INVISIBLE
                }
            }
        }

    }
}
