/*
 * Binds one comment's PostCommentBean into a header row with avatar, name, time, reply text,
 * optional image, like count and a delete button for the user's own reply. Share, page-view and
 * comment-count views are hidden for every item. Tapping like changes the bean and the row at
 * once, then sends the change through PostDiscussLikeViewModel. Confirming delete writes the reply
 * id into PostDiscussDeleteViewModel. Both view models come from the holder's fragment, so neither
 * call is made while fragment is null.
 */
package com.yy.evnelor.community.friends.comment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.community.helper.CommunityPopupHelper
import app.community.helper.TextEllipsizer
import app.community.post.CountFormatter
import app.community.post.EventReporter
import app.community.post.comment.item.PostCommentItem
import app.doubt.list.item2.TimeAgoFormatter
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.friends.comment.model.PostCommentBean
import com.yy.evnelor.community.friends.detail.vm.PostDiscussDeleteViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussLikeViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import friends.list.runIfLoggedIn
import tv.athena.widget.image.CircleImageView

class CommentHeaderVH(parent: View) : FooterHolder<PostCommentItem>(parent) {

    val avatarView: CircleImageView = itemView.findViewById(R.id.iv_friends_avatar)

    val nameView: TextView = itemView.findViewById(R.id.tv_friends_name)

    val timeView: TextView = itemView.findViewById(R.id.tv_friends_time)

    val descriptorView = itemView.findViewById<TextView>(R.id.tv_friends_post_descriptor)

    val pictureView: StrokeImageView = itemView.findViewById(R.id.iv_friends_picture)

    val likeView: TextView = itemView.findViewById(R.id.check_friends_like)

    val shareView: ImageView = itemView.findViewById(R.id.iv_friends_share)

    val pageView: TextView = itemView.findViewById(R.id.tv_page_view)

    val commentView: TextView = itemView.findViewById(R.id.tv_comment)

    val moreView: ImageView = itemView.findViewById(R.id.iv_friends_more)

    val teacherBadgeView: ImageView = itemView.findViewById(R.id.mPostTeacherBadge)

    override fun bind(item: PostCommentItem) {
        val bean = item.postComment
        ImageManager.show(itemView.context, avatarView, bean.avatarUrl, R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)
        avatarView.setOnClickListener(PersonInfoClickListener(bean))
        // The nickname goes through TextEllipsizer with a limit of 15 before display.
        nameView.text = TextEllipsizer.ellipsize(bean.nickName, 15)
        timeView.text = TimeAgoFormatter.formatTimeAgo(bean.createTime)
        val replyDesc = bean.replyDesc
        // A null or empty reply text hides the text view, so a recycled holder never keeps the
        // previous item's text visible.
        if (replyDesc.isNullOrEmpty()) {
            descriptorView.visibility = View.GONE
        } else {
            // Visibility is written only when it differs from VISIBLE.
            if (descriptorView.visibility != View.VISIBLE) {
                descriptorView.visibility = View.VISIBLE
            }
            descriptorView.setTextIsSelectable(true)
            descriptorView.text = bean.replyDesc
        }
        // Only type 1 shows the teacher badge; every other type hides it.
        if (bean.type == 1) {
            if (teacherBadgeView.visibility != View.VISIBLE) {
                teacherBadgeView.visibility = View.VISIBLE
            }
        } else {
            teacherBadgeView.visibility = View.GONE
        }
        // Resetting maxLines to Int.MAX_VALUE shows the full reply text whatever line limit the
        // view had before.
        descriptorView.maxLines = Int.MAX_VALUE
        descriptorView.text = bean.replyDesc
        likeView.isSelected = bean.liked
        likeView.text = CountFormatter.formatCount(bean.like)
        // These three views are hidden for every comment header.
        shareView.visibility = View.GONE
        pageView.visibility = View.GONE
        commentView.visibility = View.GONE
        val replyUrl = bean.replyUrl

        if (replyUrl.isNullOrEmpty()) {
            pictureView.visibility = View.GONE
        } else {
            if (pictureView.visibility != View.VISIBLE) {
                pictureView.visibility = View.VISIBLE
            }
            // The image is sized from the reply's stored width and height before the URL is
            // loaded.
            ImageSizer.loadImage(pictureView, bean.replyImgWidth, bean.replyImgHeight, bean.replyUrl)
            pictureView.setOnClickListener {
                fragment?.also {
                    // The photo viewer opens with this reply's URL, an empty list and index 0.
                    PhotoViewDialogFragment.show(it.childFragmentManager, bean.replyUrl, ArrayList(), 0)
                }
            }
        }
        // The more (delete) button is only shown on the current user's own reply
        if (bean.replyUId == EvneLorManager.uid) {
            if (moreView.visibility != View.VISIBLE) {
                moreView.visibility = View.VISIBLE
            }
        } else {
            moreView.visibility = View.GONE
        }
        // The listener is set for every item, even when the button is hidden. Each tap reports
        // "delete", and the popup then reports "no" on dismiss or "yes" on delete.
        moreView.setOnClickListener { v ->
            EventReporter.reportCommentPosition(bean.belongPostId.toString(), bean.replyId.toString(), "delete");
            CommunityPopupHelper.showDeletePopup(v, onDismiss = {
                EventReporter.reportCommentPosition(bean.belongPostId.toString(), bean.replyId.toString(), "no");
            }, onDelete = {
                EventReporter.reportCommentPosition(bean.belongPostId.toString(), bean.replyId.toString(), "yes");
                fragment?.also {
                    // The fragment-scoped PostDiscussDeleteViewModel receives the reply id through
                    // discussIdLiveData.
                    it.viewModels<PostDiscussDeleteViewModel>().value.discussIdLiveData.value = bean.replyId
                }
            })
        }
        // The like toggle runs inside runIfLoggedIn, with an empty lambda as the second argument.
        likeView.setOnClickListener {
            runIfLoggedIn({
                // The new state is the inverse of the current selection. For example, an
                // unselected reply with 5 likes becomes selected with 6, and a second tap returns
                // it to 5.
                val selected = !likeView.isSelected
                if (selected) {
                    EventReporter.reportReplyExpose(bean.belongPostId.toString(), bean.replyId.toString(), "reply_detail")
                    bean.like++
                    likeView.text = CountFormatter.formatCount(bean.like)
                } else {
                    bean.like--
                    likeView.text = CountFormatter.formatCount(bean.like)
                }
                likeView.isSelected = selected
                // The bean is changed as well as the view, so rebinding this item shows the same
                // like state and count.
                bean.liked = selected
                fragment?.also {
                    // The server call sends the reply id with 1, then 1 for a like or 2 for an
                    // unlike.
                    it.viewModels<PostDiscussLikeViewModel>().value.operateReply(bean.replyId, 1, if (selected) 1 else 2)
                }
            }, {})
        }
    }

    /**
     * Opens the profile of the reply's author, using replyUId.
     */
    class PersonInfoClickListener internal constructor(private val bean: PostCommentBean) : View.OnClickListener {
        override fun onClick(v: View) {
            GotoPersonInfoHelper.jumpToPersonInfo(bean.replyUId)
        }
    }

}
