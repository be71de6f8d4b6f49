/*
 * Binds an AnswerItem into the my-answer row after the base holder's own binding. When the item
 * has an answer user, its avatar, shortened nickname and teacher badge are shown. When the answer
 * itself has no user, the avatar becomes a link to the item user's profile and the badge is set
 * again. A click anywhere on the row reports an answer event with the current from and tab values,
 * then opens the question the answer belongs to.
 */
package app.myanswer.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.community.helper.TeacherRoleChecker
import app.community.helper.TextEllipsizer
import app.wellato.recycler.WellatoEvents
import app.myanswer.AnswerTabTracker
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.doubt.adapter.AnswerItemVH
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager

class MyAnswerItemViewHolder(parent: ViewGroup) : AnswerItemVH<AnswerItem>(LayoutInflater.from(parent.context).inflate(R.layout.item_my_answer, parent, false)) {
    override fun bind(item: AnswerItem) {
        super.bind(item)
        item.answerUser?.run {

            ImageManager.loadWithPlaceholder(view.context, view.findViewById<ImageView>(R.id.iv_answer_avatar), item.answerUser?.avatarUrl,
                R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)

            view.findViewById<TextView>(R.id.tv_answer_name).text = TextEllipsizer.ellipsize(item.answerUser?.nickName, 15)

            val teacherBadge = badge
            if (TeacherRoleChecker.isTeacher(item.answerUser?.type)) {
                // Visibility is written only when it differs, while hiding is done
                // unconditionally.
                if (teacherBadge.visibility != View.VISIBLE) {
                    teacherBadge.visibility = View.VISIBLE
                }
            } else {
                teacherBadge.visibility = View.GONE
            }
        }

        if (item.answer.answerUser == null) {
            itemView.findViewById<ImageView>(R.id.iv_answer_avatar).setOnClickListener {
                item.answerUser?.run {
                    // If the item's user is also null, the avatar click does nothing.
                    GotoPersonInfoHelper.jumpToPersonInfo(id)
                }
            }

            val teacherBadge = badge
            if (TeacherRoleChecker.isTeacher(item.answerUser?.type)) {
                if (teacherBadge.visibility != View.VISIBLE) {
                    teacherBadge.visibility = View.VISIBLE
                }
            } else {
                teacherBadge.visibility = View.GONE
            }

        }

        view.setOnClickListener {

            AnswerTabTracker.reportTabEvent(WellatoEvents.myAnswerFrom, WellatoEvents.myAnswerTab, item.answer.answerId.toString())


            EvneLorManager.navService.startCommunityQuestion(item.answer.answerbelongWhich, openKeyboard = false);
        }
    }

}
