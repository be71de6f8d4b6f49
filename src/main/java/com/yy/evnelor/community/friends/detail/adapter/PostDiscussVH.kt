/*
 * Binds one discussion reply (DiscussItem) into a list row: avatar, shortened nickname, relative
 * time, optional text and image, teacher badge, like and comment counts, and an ordinal label.
 * Click handlers send the row to the author's profile, a photo viewer, a delete popup, a like
 * toggle, or the reply's own comment page. Like and delete requests go through view models taken
 * from the hosting fragment with viewModels, so those steps run only when fragment is non-null. A
 * like changes the discuss object and the views first, then sends the request through
 * PostDiscussLikeViewModel.
 */
package com.yy.evnelor.community.friends.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.community.helper.CommunityPopupHelper
import app.community.helper.TeacherRoleChecker
import app.community.helper.TextEllipsizer
import app.community.post.CountFormatter
import app.community.post.EventReporter
import app.community.post.detail.item.DiscussItem
import app.doubt.list.item2.TimeAgoFormatter
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.friends.detail.vm.PostDiscussDeleteViewModel
import com.yy.evnelor.community.friends.detail.vm.PostDiscussLikeViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import friends.list.runIfLoggedIn
import tv.athena.widget.image.CircleImageView

/**
 * Views are looked up once per holder, but bind runs again whenever the holder is reused, so every
 * visibility branch below sets both the shown and the hidden state to clear what a previous item
 * left behind.
 */
class PostDiscussVH(parent: View) : FooterHolder<DiscussItem>(parent) {
    private val avatarView = itemView.findViewById<CircleImageView>(
        R.id.iv_friends_avatar
    )
    private val nameView = itemView.findViewById<TextView>(R.id.tv_friends_name)
    private val timeView = itemView.findViewById<TextView>(
        R.id.tv_friends_time
    )

    private val descriptionView = itemView.findViewById<TextView>(R.id.tv_friends_post_descriptor)
    private val pictureView = itemView.findViewById<StrokeImageView>(R.id.iv_friends_picture)
    private val shareView = itemView.findViewById<ImageView>(R.id.iv_friends_share)
    private val viewCountView = itemView.findViewById<TextView>(R.id.tv_page_view)
    private val commentView = itemView.findViewById<TextView>(R.id.tv_comment)
    private val likeView = itemView.findViewById<TextView>(
        R.id.check_friends_like
    )
    private val moreView = itemView.findViewById<ImageView>(R.id.iv_friends_more)
    private val numberView = itemView.findViewById<TextView>(R.id.tv_number)
    private val teacherBadgeView = itemView.findViewById<ImageView>(R.id.mPostTeacherBadge)

    override fun bind(item: DiscussItem) {
        val discuss = item.discuss
        ImageManager.show(
            itemView.context, avatarView, discuss.avatarUrl,
            com.yy.evnelor.R.drawable.person_admin_pic_drawable,
            com.yy.evnelor.R.drawable.person_admin_pic_drawable
        )
        avatarView.setOnClickListener {
                GotoPersonInfoHelper.jumpToPersonInfo(item.discuss.replyUId)
        }
        // The nickname goes through TextEllipsizer with a limit of 15 before it is shown.
        nameView.text = TextEllipsizer.ellipsize(discuss.nickName, 15)

        timeView.text = TimeAgoFormatter.formatTimeAgo(discuss.createTime)
        // Resets maxLines to unlimited on every bind, so the reply text is shown in full.
        descriptionView.maxLines = Int.MAX_VALUE
        if (TeacherRoleChecker.isTeacher(discuss.type)){
            //老师
            if (teacherBadgeView.visibility != View.VISIBLE){
                teacherBadgeView.visibility = View.VISIBLE
            }
        }else{
            teacherBadgeView.visibility = View.GONE
        }
        if (discuss.replyDesc.isNullOrEmpty()){
            descriptionView.visibility = View.GONE
        }else{
            if (descriptionView.visibility != View.VISIBLE){
                descriptionView.visibility = View.VISIBLE
            }
            descriptionView.text = discuss.replyDesc
        }
        descriptionView.text = discuss.replyDesc
        likeView.isSelected = discuss.liked
        likeView.text = CountFormatter.formatCount(discuss.like)
        commentView.text = CountFormatter.formatCount(discuss.commentCount)
        // Rows in this list never show the view counter or the share icon.
        viewCountView.visibility = View.GONE
        shareView.visibility = View.GONE
        // A position above 0 shows the ordinal label, for example position 3 formats
        // comments_upper with 3; position 0 or below hides the label.
        if (item.position > 0) {
            if (numberView.visibility != View.VISIBLE){
                numberView.visibility = View.VISIBLE
            }
            numberView.text = itemView.context.getString(R.string.comments_upper, item.position)
        } else {
            numberView.visibility = View.GONE
        }
        // The more (delete) button appears only when the reply's author uid equals
        // EvneLorManager.uid, the current user.
        if (discuss.replyUId == EvneLorManager.uid){
            if (moreView.visibility != View.VISIBLE){
                moreView.visibility = View.VISIBLE
            }
        }else{
            moreView.visibility = View.GONE
        }
        if (discuss.replyUrl.isNullOrEmpty()){
            pictureView.visibility = View.GONE
        }else{
            if (pictureView.visibility != View.VISIBLE){
                pictureView.visibility = View.VISIBLE
            }
            ImageSizer.loadImage(
                pictureView,
                discuss.replyImgWidth,
                discuss.replyImgHeight,
                discuss.replyUrl
            )
            // Opens the photo viewer with this single URL, an empty list and index 0; if fragment
            // is null the tap does nothing.
            pictureView.setOnClickListener {
                fragment?.let {frag->
                    PhotoViewDialogFragment.show(frag.childFragmentManager, discuss.replyUrl, arrayListOf(), 0)
                }
            }
        }

        moreView.setOnClickListener {
            // Reports "delete" when the popup opens, then "no" if it is dismissed or "yes" if the
            // delete is confirmed.
            EventReporter.reportCommentPosition(discuss.belongPostId.toString(), discuss.replyId.toString(), "delete")

            CommunityPopupHelper.showDeletePopup(it,
                onDismiss = { EventReporter.reportCommentPosition(discuss.belongPostId.toString(), discuss.replyId.toString(), "no") },
                onDelete = { EventReporter.reportCommentPosition(discuss.belongPostId.toString(), discuss.replyId.toString(), "yes")
                    fragment?.let {
                        // viewModels on the fragment gives the view model scoped to that fragment,
                        // so setting discussIdLiveData passes the reply id to anything observing
                        // the same instance.
                        val deleteVM by it.viewModels<PostDiscussDeleteViewModel>()
                        deleteVM.discussIdLiveData.value = discuss.replyId
                    }
                })
        }

        likeView.setOnClickListener {
            // The toggle is passed to runIfLoggedIn as its first lambda; the second lambda is
            // empty.
            runIfLoggedIn({
                // The new state is the inverse of the current selection. For example, with like 9
                // and not selected, a tap gives 10, selected, and operateReply(replyId, 1, 1); a
                // second tap gives 9 and operateReply(replyId, 1, 2).
                val liked = likeView.isSelected.not()
                if (liked) {
                    // like
                    EventReporter.reportReplyExpose(
                        discuss.belongPostId.toString(), discuss.replyId.toString(), "post_detail")
                    // The count is written into discuss before the request is sent, so a later
                    // rebind of this item shows the new value.
                    discuss.like = discuss.like + 1
                    likeView.text = CountFormatter.formatCount(discuss.like)
                } else {
                    // cancel like
                    discuss.like = discuss.like - 1
                    likeView.text = CountFormatter.formatCount(discuss.like)
                }
                likeView.isSelected = liked
                discuss.liked = liked
                fragment?.let {
                    val likeVM by it.viewModels<PostDiscussLikeViewModel>()
                    likeVM.operateReply(discuss.replyId, 1, if (liked) 1 else 2)
                }
            }, {})
        }

        // A tap anywhere else on the row reports the tap and opens the comment page for this
        // replyId.
        itemView.setOnClickListener {
            EventReporter.reportReplyTap(discuss.belongPostId.toString(), discuss.replyId.toString())
            EvneLorManager.navService.startPostComment(discuss.replyId)
        }
    }
}
