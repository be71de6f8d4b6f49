/*
 * Binds one reply row of a comment thread, showing author, time, text, an optional picture, the
 * like count and badges, and wires its taps. Most taps do not act directly: they write into view
 * models obtained through the holder's fragment, such as the delete id, the reply target, the
 * reply-input flag and the like operation, so screens observing those values do the work. The post
 * author, post id and parent reply id are read once per bind from the first-page comment bean and
 * captured by every listener. Liking changes the bound MoreReply in place before notifying the
 * like view model.
 */
package com.yy.evnelor.community.friends.comment.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.community.helper.CommunityPopupHelper
import app.doubt.list.item2.TimeAgoFormatter
import app.community.helper.TextEllipsizer
import app.community.post.EventReporter
import app.community.post.comment.item.MoreReplyItem
import app.community.post.comment.model.PostCommentReplayBean
import app.community.post.CountFormatter
import friends.list.runIfLoggedIn
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.friends.comment.model.MoreReply
import com.yy.evnelor.community.friends.comment.vm.PostCommentFirstPageViewModel
import com.yy.evnelor.community.friends.comment.vm.PostCommentReplyViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussDeleteViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussLikeViewModel
import com.yy.evnelor.wellato.WellatoTracker
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView

/**
 * The view lookups run once per holder, so bind only assigns values and listeners, and a recycled
 * holder reuses the same views.
 */
class CommentContentVH(parent: View) : FooterHolder<MoreReplyItem>(parent) {
    private val avatarImage: ImageView = itemView.findViewById(R.id.iv_reply_avatar)
    private val nameText: TextView = itemView.findViewById(R.id.tv_reply_name)
    private val timeText: TextView = itemView.findViewById(R.id.tv_reply_time)
    private val descriptionText: TextView = itemView.findViewById(R.id.tv_reply_descriptor)
    private val pictureImage: StrokeImageView = itemView.findViewById(R.id.iv_reply_picture)
    private val replyImage: ImageView = itemView.findViewById(R.id.img_reply_reply)
    private val answerNameText: TextView = itemView.findViewById(R.id.to_reply_name)
    private val likeCheckBox: CheckBox = itemView.findViewById(R.id.check_reply_like)
    private val moreImage: ImageView = itemView.findViewById(R.id.iv_reply_more)
    private val teacherBadgeImage: ImageView = itemView.findViewById(R.id.mIvTeacherBadge)
    private val answerRequestorText: TextView = itemView.findViewById(R.id.reply_name_tip)
    private val answerToUserRequestorText: TextView = itemView.findViewById(R.id.to_reply_name_requestor_tip)

    override fun bind(item: MoreReplyItem) {
        val reply = item.moreReply

        // A limit of 15 is passed for both the author name and the replied-to name.
        nameText.text = TextEllipsizer.ellipsize(reply.nickName, 15)
        ImageManager.loadWithPlaceholder(
            itemView.context,
            avatarImage,
            reply.avatarUrl,
            R.drawable.person_admin_pic_drawable,
            R.drawable.person_admin_pic_drawable
        )
        avatarImage.setOnClickListener(AvatarClickListener(reply))

        // Only type 1 shows the teacher badge; every other value hides it.
        val teacherBadgeVisibility = if (reply.type == 1) View.VISIBLE else View.GONE
        teacherBadgeImage.visibility = teacherBadgeVisibility

        answerNameText.text = TextEllipsizer.ellipsize(reply.toNickName, 15)
        timeText.text = TimeAgoFormatter.formatTimeAgo(reply.createTime)
        likeCheckBox.isSelected = reply.liked
        likeCheckBox.text = CountFormatter.formatCount(reply.like)

        // Text is assigned only when present, so a recycled row may keep old text, but the view is
        // then GONE.
        val descriptionTextVisibility = if (reply.commentDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionText.visibility = descriptionTextVisibility
        if (!reply.commentDesc.isNullOrEmpty()) {
            descriptionText.text = reply.commentDesc
        }

        // The picture is loaded with the reply's stored width and height; without a URL the view
        // is hidden, and any old click listener stays on an invisible view.
        val imageVisibility = if (reply.commentUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        pictureImage.visibility = imageVisibility
        if (!reply.commentUrl.isNullOrEmpty()) {
            ImageSizer.loadImage(pictureImage, reply.commentImgWidth, reply.commentImgHeight, reply.commentUrl)
            pictureImage.setOnClickListener {
                fragment?.let {
                    // The viewer opens on the single comment URL with an empty extra list and
                    // index 0.
                    PhotoViewDialogFragment.show(it.childFragmentManager, reply.commentUrl, ArrayList(), 0)
                }
            }
        }

        // Each value walks the first-page view model to the comment bean; any null link, including
        // a null fragment, yields null, which later becomes 0 or "0".
        val postUid = fragment?.viewModels<PostCommentFirstPageViewModel>()?.value?.firstPage?.value?.mCommentBean?.postUid
        val belongPostId = fragment?.viewModels<PostCommentFirstPageViewModel>()?.value?.firstPage?.value?.mCommentBean?.belongPostId
        val replyId = fragment?.viewModels<PostCommentFirstPageViewModel>()?.value?.firstPage?.value?.mCommentBean?.replyId

        // The delete menu appears only on the current user's own replies.
        val moreVisibility = if (reply.uid == EvneLorManager.uid) View.VISIBLE else View.GONE
        moreImage.visibility = moreVisibility
        moreImage.setOnClickListener {
            val belongId = belongPostId?.toString() ?: "0"
            val replyIdStr = replyId?.toString() ?: "0"
            // The tap itself reports "delete", cancelling the popup reports "no", and confirming
            // reports "yes" before posting the reply id to the delete view model.
            EventReporter.reportCommentTap(belongId, replyIdStr, reply.id.toString(), "delete")
            CommunityPopupHelper.showDeletePopup(it, {
                EventReporter.reportCommentTap(belongId, replyIdStr, reply.id.toString(), "no")
            }, {
                EventReporter.reportCommentTap(belongId, replyIdStr, reply.id.toString(), "yes")
                fragment?.viewModels<PostDiscussDeleteViewModel>()?.value?.commentIdLiveData?.value = reply.id
            })
        }

        // The author tag shows when the reply's writer is the post's author; a null post author
        // hides both tags.
        val requestorVisibility = if (postUid != null && postUid == reply.uid) View.VISIBLE else View.GONE
        answerRequestorText.visibility = requestorVisibility

        val toRequestorVisibility = if (postUid != null && postUid == reply.toUid) View.VISIBLE else View.GONE
        answerToUserRequestorText.visibility = toRequestorVisibility

        replyImage.setOnClickListener {
            // Records "reply_me" when the tapped reply is the user's own, otherwise "reply_other".
            WellatoTracker.putValue("reply_target",
                if (reply.uid == EvneLorManager.uid)
                    "reply_me" else "reply_other")
            val replyBean = PostCommentReplayBean(belongPostId ?: 0, replyId ?: 0, reply.id, reply.uid, reply.nickName)
            // The target is set before the input flag, so an observer of showReplyInput already
            // sees which reply is being answered.
            fragment?.viewModels<PostCommentReplyViewModel>()?.value?.currentReplyTarget?.value = replyBean
            fragment?.viewModels<PostCommentReplyViewModel>()?.value?.showReplyInput?.value = true
        }

        likeCheckBox.setOnClickListener {
            runIfLoggedIn({
                // The new state is the inverse of the current selection: with 9 likes and
                // unselected, the count becomes 10 and the box selected; tapping again returns it
                // to 9. The count and flag are also written back to the reply so a later rebind
                // shows the same values.
                val liked = !likeCheckBox.isSelected
                if (liked) {
                    EventReporter.reportCommentExpose(belongPostId.toString(), replyId.toString(), reply.id.toString())
                    likeCheckBox.text = CountFormatter.formatCount(++reply.like)
                } else {
                    likeCheckBox.text = CountFormatter.formatCount(--reply.like)
                }
                likeCheckBox.isSelected = liked
                reply.liked = liked
                // The third argument is 1 when liking and 2 when unliking, for this reply id with
                // 2 as the second argument.
                fragment?.viewModels<PostDiscussLikeViewModel>()?.value?.operateReply(reply.id, 2, if (liked) 1 else 2)
            }, {

            })
        }
    }

    /**
     * Each bind creates a new listener holding that bind's reply, and a tap opens the profile for
     * the reply's uid.
     */
    private class AvatarClickListener(private val reply: MoreReply) : View.OnClickListener {

        override fun onClick(v: View) {
            GotoPersonInfoHelper.jumpToPersonInfo(reply.uid)
        }
    }
}
