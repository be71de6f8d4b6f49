/*
 * Binds one reply under an answer into a recycled list row. The row shows the author's avatar and
 * name, the target user's name, a relative time, optional text and image, a teacher badge, and
 * tags that mark whether the author or the target is the question's asker. Click handlers open the
 * author's profile, preview the image, run a delete confirmation popup, or start a reply. Each
 * handler reaches fragment-scoped view models through the holder's fragment, and that branch does
 * nothing while fragment is null.
 */
package com.yy.evnelor.community.answer.answerdetail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.community.helper.CommunityPopupHelper
import app.community.helper.TeacherRoleChecker
import app.answer.detail.model.ReplyUploadBean
import app.answer.detail.render.AnswerDetailsRenderItem
import app.doubt.list.item2.TimeAgoFormatter
import app.community.helper.TextEllipsizer
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.answer.answerdetail.model.ReplyViewModel
import com.yy.evnelor.community.doubt.vm.AnswerDeleteViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView

/**
 * Every bind call resets visibility and listeners for its item, because the same holder is reused
 * for different replies.
 */
class AnswerDetailsInquireRenderVH(
    view: View
) : FooterHolder<AnswerDetailsRenderItem>(view) {
    private val avatarView = itemView.findViewById<ImageView>(R.id.iv_answer_avatar)
    private val nameView = itemView.findViewById<TextView>(R.id.tv_answer_name)
    private val timeView = itemView.findViewById<TextView>(R.id.tv_answer_time)
    private val descView = itemView.findViewById<TextView>(R.id.tv_answer_descriptor)
    private val pictureView = itemView.findViewById<StrokeImageView>(R.id.iv_answer_picture)
    private val replyIcon = itemView.findViewById<ImageView>(R.id.img_answer_reply)
    private val toNameView = itemView.findViewById<TextView>(R.id.to_answer_name)
    private val deleteView = itemView.findViewById<ImageView>(R.id.iv_delete)
    private val badgeView = itemView.findViewById<ImageView>(R.id.mIvAnswerBadge)
    private val requestorTipView = itemView.findViewById<TextView>(R.id.answer_name_tip)
    private val toRequestorTipView = itemView.findViewById<TextView>(R.id.to_answer_name_requestor_tip)

    override fun bind(item: AnswerDetailsRenderItem) {
        // Both the author and target names go through TextEllipsizer with the same limit of 15, so
        // the two names are cut the same way.
        nameView.text = TextEllipsizer.ellipsize(item.itemBean.answerUser.nickName, 15)
        ImageManager.loadWithPlaceholder(itemView.context,avatarView,item.itemBean.answerUser.avatarUrl,R.drawable.person_admin_pic_drawable,R.drawable.person_admin_pic_drawable)

        avatarView.setOnClickListener {
            GotoPersonInfoHelper.jumpToPersonInfo(item.itemBean.answerUser.id)
        }

        toNameView.text = TextEllipsizer.ellipsize(item.itemBean.answerToUser.nickName, 15)
        timeView.text = TimeAgoFormatter.formatTimeAgo(item.itemBean.createTime)

        val badge = badgeView
        // The badge is set to GONE outright in the else branch, so a recycled row that last showed
        // a teacher does not keep the badge. Skipping the write when it is already visible avoids
        // a redundant visibility change.
        if (TeacherRoleChecker.isTeacher(item.itemBean.answerUser.type)) {
            if (badge.visibility != View.VISIBLE) {
                badge.setVisibility(View.VISIBLE)
            }
        } else {
            badge.setVisibility(View.GONE)
        }

        // The delete icon appears only when the author id equals the logged-in EvneLorManager.uid,
        // so users see it only on their own replies.
        if (item.itemBean.answerUser.id == EvneLorManager.uid) {
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }

        // A null or empty description hides the text view rather than leaving a blank gap. Text is
        // assigned only in the visible branch, so a hidden view may still hold an old item's text.
        if (item.itemBean.answerDesc.isNullOrEmpty()) {
            descView.visibility = View.GONE
        } else {
            if (descView.visibility != View.VISIBLE) {
                descView.visibility = View.VISIBLE
            }
            descView.text = item.itemBean.answerDesc
        }

        if (item.itemBean.answerUrl.isNullOrEmpty()) {
            pictureView.visibility = View.GONE
        } else {
            if (pictureView.visibility != View.VISIBLE) {
                pictureView.visibility = View.VISIBLE
            }
            // ImageSizer receives the item's stored image width and height along with the URL, so
            // the picture is sized from the item's data.
            ImageSizer.loadImage(pictureView, item.itemBean.answerImgWidth, item.itemBean.answerImgHeight, item.itemBean.answerUrl)
        }

        // This listener is attached even when the picture is hidden. The preview gets the single
        // URL, an empty list and index 0.
        pictureView.setOnClickListener {
            fragment?.let {
                PhotoViewDialogFragment.show(
                    it.childFragmentManager,
                    item.itemBean.answerUrl,
                    arrayListOf(),
                    0
                )

            }
        }

        // A tap reports "delete" before the popup opens. Confirming reports "yes" and dismissing
        // reports "no", so each shown popup yields the opening event plus one outcome.
        deleteView.setOnClickListener { view ->
            fragment?.let {
                val viewModel = it.viewModels<AnswerDeleteViewModel>().value
                viewModel.reportDeleteDetailEvent(item.itemBean.belongQuesId, item.itemBean.belongAnswerId, item.itemBean.answerId, "delete")
            }
            CommunityPopupHelper.showDeletePopup(
                view,
                onDelete = {
                    fragment?.let {
                        val viewModel = it.viewModels<AnswerDeleteViewModel>().value
                        // Posting the answerId to answerIdToDeleteLiveData is how the deletion request reaches
                        // the fragment's observers. It is posted before the "yes" report.
                        viewModel.answerIdToDeleteLiveData.value = item.itemBean.answerId
                    }

                    fragment?.let {
                        val viewModel = it.viewModels<AnswerDeleteViewModel>().value
                        viewModel.reportDeleteDetailEvent(item.itemBean.belongQuesId, item.itemBean.belongAnswerId, item.itemBean.answerId, "yes")
                    }
                }, onDismiss = {
                    fragment?.let {
                        val viewModel = it.viewModels<AnswerDeleteViewModel>().value
                        viewModel.reportDeleteDetailEvent(
                            item.itemBean.belongQuesId,
                            item.itemBean.belongAnswerId,
                            item.itemBean.answerId,
                            "no"
                        )
                    }
                }
            )
        }

        //提问者和回复人
        val quesUserId = fragment?.viewModels<ReplyViewModel>()?.value?.quesUserInfo?.value?.quesUser?.id
        // quesUserId is null if the fragment, the view model's quesUserInfo value or its quesUser
        // is missing. A tag is shown only when this id equals the author id, and the second tag
        // only when it equals the target id.
        val answerUserId = item.itemBean.answerUser.id
        if (quesUserId == answerUserId) {
            if (requestorTipView.visibility != View.VISIBLE) {
                requestorTipView.visibility = View.VISIBLE
            }
        } else {
            requestorTipView.visibility = View.GONE
        }

        val answerToUserId = item.itemBean.answerToUser.id
        // Both tags can be visible at once, for example when the asker replies to their own reply.
        if (quesUserId == answerToUserId) {
            if (toRequestorTipView.visibility != View.VISIBLE) {
                toRequestorTipView.visibility = View.VISIBLE
            }
        } else {
            toRequestorTipView.visibility = View.GONE
        }

        replyIcon.setOnClickListener { _ ->
            //点击回复具体答案下的各个回复条目
            fragment?.let {
                val viewModel = it.viewModels<ReplyViewModel>().value
                // The reply target bean carries 1, the parent answer id, this reply's id, and the
                // author's id and nickname.
                viewModel.setBean(ReplyUploadBean(1,
                    item.itemBean.belongAnswerId,
                    item.itemBean.answerId,
                    item.itemBean.answerUser.id, item.itemBean.answerUser.nickName))
            }

            fragment?.let {
                val viewModel = it.viewModels<ReplyViewModel>().value
                // The bean is stored before setReplyRequested(true). When the request flag
                // changes, the reply target is therefore already set in the same view model.
                viewModel.setReplyRequested(true)
            }
        }
    }
}
