/*
 * Binds one answer row: the best-answer banner, the author's avatar, name and teacher badge, the
 * relative time, optional text and image, the comment count and a delete control. Everything is
 * filled in by bind; the click listeners capture the item being bound. State is shared through
 * view models taken from the holder's fragment. CommunityQuestionAndAnswerViewModel is read to
 * style a system-adopted best answer, and AnswerDeleteViewModel receives delete events along with
 * the id of an answer the user confirmed for deletion.
 */
package com.yy.evnelor.community.doubt.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import app.community.helper.CommunityPopupHelper
import app.community.helper.TeacherRoleChecker
import app.doubt.list.item.AnswerItem
import app.doubt.list.item2.TimeAgoFormatter
import app.community.helper.TextEllipsizer
import app.toast.ImageSizer
import app.toast.footer.FooterHolder

import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.vm.AnswerDeleteViewModel
import com.yy.evnelor.community.doubt.vm.CommunityQuestionAndAnswerViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView

/**
 * Views are looked up once at construction. bestLayout and deleteButton are nullable and
 * null-checked, so a layout without those ids still binds.
 */
abstract class AnswerItemVH<T : AnswerItem>(itemView: View) : FooterHolder<T>(itemView) {
    val bestLayout: LinearLayout? = itemView.findViewById(R.id.community_linear_best)
    val avatar: ImageView = itemView.findViewById(R.id.iv_answer_avatar)
    val userName: TextView = itemView.findViewById(R.id.tv_answer_name)
    val time: TextView = itemView.findViewById(R.id.tv_answer_time)
    val description: TextView = itemView.findViewById(R.id.tv_answer_descriptor)
    val picture: StrokeImageView = itemView.findViewById(R.id.iv_answer_picture)
    val message: TextView = itemView.findViewById(R.id.tv_answer_message)
    val bestMark: TextView = itemView.findViewById(R.id.tv_mark_best)
    val answerCount: TextView = itemView.findViewById(R.id.tv_answer_count)
    val deleteButton: ImageView? = itemView.findViewById(R.id.iv_delete)
    init {
        itemView.findViewById<View>(R.id.answer_divider)
    }
    val thanksNum: TextView = itemView.findViewById(R.id.mTvAnswerThanksNum)
    val badge: ImageView = itemView.findViewById(R.id.mAnswerBadge)
    /**
     * Most views get their visibility set in both branches, so whatever state they had before is
     * replaced for the new item.
     */
    override fun bind(info: T) {
        if (bestLayout != null) {
            if (info.answer.bestAnswer) {
                if (bestLayout.visibility != View.VISIBLE) {
                    bestLayout.visibility = View.VISIBLE
                }
            } else {
                bestLayout.visibility = View.GONE
            }
        }
        // systemAdopted stays false unless each step succeeds: the fragment exists, the live data
        // and its value are present, and questionBean is non-null. A systemAdopt of null also
        // gives false, so the banner is unselected.
        if (info.answer.bestAnswer) {
            // Selected style when the system adopted this best answer
            var systemAdopted = false
            val fragment = fragment
            if (fragment != null) {
                val viewModel = fragment.viewModels<CommunityQuestionAndAnswerViewModel>().value
                val questionAndAnswerEntity = viewModel.getResultLiveData()?.value
                val questionBean: DoubtItemInfo? = questionAndAnswerEntity?.questionBean
                if (questionBean != null) {
                    systemAdopted = questionBean.systemAdopt == true
                }
            }
            if (bestLayout != null) {
                bestLayout.isSelected = systemAdopted
            }
        }
        // Avatar and name come from the answer's user; without one they fall back to the placeholder and an empty name.
        if (info.answer.answerUser != null) {
            ImageManager.loadWithPlaceholder(itemView.context, avatar, info.answer.answerUser.avatarUrl, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)
            // The formatted nickname is shortened by TextEllipsizer to a limit of 15.
            userName.text = TextEllipsizer.ellipsize(ProfileEntity.formatNickName(info.answer.answerUser.nickName), 15)
        } else {
            ImageManager.loadWithPlaceholder(itemView.context, avatar, null, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)
            userName.text = ""
        }
        // A new listener is made on each bind, so a tap opens the profile of the item bound last.
        avatar.setOnClickListener(AnswerUserClickListener(info))
        // The teacher check gets the user's type, or null when the answer has no user.
        if (TeacherRoleChecker.isTeacher(if (info.answer.answerUser != null) info.answer.answerUser.type else null)) {
            if (badge.visibility != View.VISIBLE) {
                badge.visibility = View.VISIBLE
            }
        } else {
            badge.visibility = View.GONE
        }
        time.text = TimeAgoFormatter.formatTimeAgo(info.answer.createTime)
        // Description text is only assigned when non-empty; otherwise the view is just hidden.
        if (info.answer.answerDesc == null || info.answer.answerDesc!!.isEmpty()) {
            description.visibility = View.GONE
        } else {
            if (description.visibility != View.VISIBLE) {
                description.visibility = View.VISIBLE
            }
            description.text = info.answer.answerDesc
        }
        // An empty answerUrl hides the picture. The image is loaded with the answer's stored width
        // and height. A tap opens the photo dialog on the fragment's child fragment manager with
        // that url, an empty list and index 0. The tap does nothing if there is no fragment.
        if (info.answer.answerUrl.isEmpty()) {
            picture.visibility = View.GONE
        } else {
            picture.visibility = View.VISIBLE
            ImageSizer.loadImage(picture, info.answer.answerImgWidth, info.answer.answerImgHeight, info.answer.answerUrl)
            picture.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val fragment = fragment
                    if (fragment != null) {
                        PhotoViewDialogFragment.show(fragment.childFragmentManager, info.answer.answerUrl, ArrayList(), 0)
                    }
                }
            })
        }
        if (deleteButton != null) {
            // A tap reports "delete" and then shows the confirmation popup. Without a fragment the
            // report is skipped, but the popup still appears, and each callback then does nothing.
            deleteButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val fragment = fragment
                    if (fragment != null) {
                        val viewModel = fragment.viewModels<AnswerDeleteViewModel>().value
                        viewModel.reportDeleteEvent(info.answer.answerId, info.answer.answerId, "delete")
                    }
                    // Confirmation popup: first callback is "no", second is "yes"
                    CommunityPopupHelper.showDeletePopup(view, {
                        val fragment = this@AnswerItemVH.fragment
                        if (fragment != null) {
                            val viewModel = fragment.viewModels<AnswerDeleteViewModel>().value
                            viewModel.reportDeleteEvent(info.answer.answerId, info.answer.answerId, "no")
                        }
                    }, {
                        val fragment = this@AnswerItemVH.fragment
                        if (fragment != null) {
                            val viewModel = fragment.viewModels<AnswerDeleteViewModel>().value
                            val data = viewModel.answerIdToDeleteLiveData
                            // Setting answerIdToDeleteLiveData to the answer id is the only effect of
                            // confirming here, and it happens before the "yes" report.
                            data.value = info.answer.answerId
                            viewModel.reportDeleteEvent(info.answer.answerId, info.answer.answerId, "yes")
                        }
                    })
                }
            })
        }
        if (deleteButton != null) {
            // The button shows only when the answer's user id equals EvneLorManager.uid. The
            // listener above is attached either way.
            deleteButton.visibility = if (info.answer.answerUser != null && info.answer.answerUser.id == EvneLorManager.uid) View.VISIBLE else View.GONE
        }
        // The comment count is shown as its plain decimal string, for example 0 becomes "0".
        message.text = info.answer.commentsNum.toString()
    }

    /**
     * Holds the bound item. A tap on an answer without a user does nothing.
     */
    internal class AnswerUserClickListener(private val answerItem: AnswerItem) : View.OnClickListener {
        override fun onClick(v: View) {
            if (answerItem.answer.answerUser != null) GotoPersonInfoHelper.jumpToPersonInfo(answerItem.answer.answerUser.id)
        }
    }
}
