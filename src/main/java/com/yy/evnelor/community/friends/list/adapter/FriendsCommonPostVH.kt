/*
 * Binds a friends-feed post to a recycled row. It shows the avatar, shortened nickname, relative
 * time, optional text and image, badge, and the like, comment and view counts. Each bind fills the
 * views from the item's Post and reattaches the click listeners for image preview, sharing and
 * liking, each capturing that post. Liking changes the Post in place and passes the new state to
 * FriendsLikeViewModel in the host fragment's ViewModelStore. Sharing runs shareNormal on the main
 * thread, which turns the shown image into a Uri when there is one and attaches text from
 * buildShareText.
 */
package com.yy.evnelor.community.friends.list.adapter

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.createViewModelLazy

import app.evnelor.text.EntranceStatReporter
import app.community.helper.ImageTagChecker
import app.community.helper.TextEllipsizer
import app.doubt.list.item2.TimeAgoFormatter
import app.community.post.CountFormatter
import app.community.post.EventReporter
import friends.list.runIfLoggedIn
import friends.list.truncateText
import friends.list.PostRenderItem
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.wellato.recycler.WellatoEvents
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.community.friends.list.model.Post
import com.yy.evnelor.community.friends.list.vm.FriendsLikeViewModel
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import com.yy.evnelor.utils.ToastUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.athena.widget.image.CircleImageView

/**
 * All view lookups below run once, when the holder is built, so the layout must contain every
 * listed id.
 */
abstract class FriendsCommonPostVH<T : PostRenderItem>(parent: View) : FooterHolder<T>(parent) {
    init {
        Rect()
    }

    private val avatar: CircleImageView = view.findViewById(R.id.iv_friends_avatar)
    private val name: TextView = view.findViewById(R.id.tv_friends_name)
    private val time: TextView = view.findViewById(R.id.tv_friends_time)
    private val descriptor: TextView = view.findViewById(R.id.tv_friends_post_descriptor)
    private val picture: StrokeImageView = view.findViewById(R.id.iv_friends_picture)
    private val checkLike: TextView = view.findViewById(R.id.check_friends_like)
    private val share: ImageView = view.findViewById(R.id.iv_friends_share)
    private val pageView: TextView = view.findViewById(R.id.tv_page_view)
    private val comment: TextView = view.findViewById(R.id.tv_comment)
    private val teacherBadge: ImageView = view.findViewById(R.id.mPostTeacherBadge)

    val checkLikeView get() = checkLike
    val avatarView get() = avatar
    val pictureView get() = picture
    val commentView get() = comment
    val descriptorView get() = descriptor
    val pageViewView get() = pageView

    override fun bind(item: T) {
        val post = item.post
        ImageManager.show(view.context, avatarView, post.postUser.avatarUrl, com.yy.evnelor.R.drawable.person_admin_pic_drawable, com.yy.evnelor.R.drawable.person_admin_pic_drawable)
        name.text = TextEllipsizer.ellipsize(post.postUser.nickName, 15)
        time.text = TimeAgoFormatter.formatTimeAgo(post.createTime)
        // Null and empty descriptions both hide the text view, and visibility is written only when
        // it changes.
        if (post.postDesc.isNullOrEmpty()) {
            descriptor.visibility = View.GONE
        } else {
            if (descriptor.visibility != View.VISIBLE) {
                descriptor.visibility = View.VISIBLE
            }
            descriptor.text = post.postDesc
        }
        // The badge shows only when the author's type equals 1; any other type hides it, so a
        // recycled row keeps no stale badge.
        if (post.postUser.type == 1) {
            if (teacherBadge.visibility != View.VISIBLE) {
                teacherBadge.visibility = View.VISIBLE
            }
        } else {
            teacherBadge.visibility = View.GONE
        }


        // The like view's selected state mirrors post.liked, and the click handler later reads
        // this flag to decide which way to toggle.
        checkLike.isSelected = post.liked
        checkLike.text = CountFormatter.formatCount(post.praiseCount)
        comment.text = CountFormatter.formatCount(post.replyCount)
        pageView.text = CountFormatter.formatCount(post.viewCount)
        // Without an image URL the picture is hidden; otherwise ImageSizer gets the stored width
        // and height, and a click opens the image in a dialog only while a fragment is present.
        if (post.postUrl.isNullOrEmpty()) {
            picture.visibility = View.GONE
        } else {
            if (picture.visibility != View.VISIBLE) {
                picture.visibility = View.VISIBLE
            }
            ImageSizer.loadImage(picture, post.postImgWidth, post.postImgHeight, post.postUrl)
            picture.setOnClickListener {
                fragment?.let {
                    PhotoViewDialogFragment.show(it.childFragmentManager, post.postUrl, ArrayList(), 0)
                }
            }
        }
        // The listener reports the entrance first; if SharePreProcessUtil runs the callback, it
        // reports again and calls the suspending shareNormal on the main dispatcher.
        share.setOnClickListener {
            EntranceStatReporter.reportEntrance("4")
            SharePreProcessUtil.shareIfWhatsAppInstalled {
                GlobalScope.launch(Dispatchers.Main) {
                    EntranceStatReporter.reportEntranceChannel("4", "1")
                    EventReporter.reportEntranceExpose(WellatoEvents.currentPageName, post.postId.toString())
                    shareNormal(post)
                }
            }
        }
        checkLike.setOnClickListener {
            runIfLoggedIn({
                val tv = checkLikeView
                // Example: praiseCount 7 and not selected gives select true and a count of 8; the
                // next click gives 7 and false.
                val select = !tv.isSelected
                if (select) {
                    EventReporter.reportPostShare(post.postId.toString())
                    post.praiseCount++
                    tv.text = CountFormatter.formatCount(post.praiseCount)
                } else {
                    post.praiseCount--
                    tv.text = CountFormatter.formatCount(post.praiseCount)
                }
                tv.isSelected = select
                // Writing back to the Post makes a later rebind of the same object show the new
                // state.
                post.liked = select
                fragment?.let {
                    // The lazy resolves the ViewModel from the fragment's ViewModelStore, so
                    // repeated clicks reach one instance while that store lives.
                    it.createViewModelLazy(FriendsLikeViewModel::class, {
                        it.viewModelStore
                    }).value.postLike(select, post.postId)
                }
            }, {})
        }
    }

    /**
     * Must run on the main thread, because it reads the picture's drawable and may show a toast.
     */
    suspend fun shareNormal(post: Post) {
        if (post.postUrl.isNullOrEmpty()) {
            // 没有图像的部分
            MultipleShareUtil.shareToWhatsApp(
                null,
                buildShareText(post, ApiEndpoints.instance.shareUrl, "community_post", descriptor)
            )
        } else {
            // 有图像的部分
            if (!ImageTagChecker.isImageTagged(picture)) {
                // Shown when ImageTagChecker does not report the picture as tagged; the share
                // stops here and nothing is sent.
                ToastUtils.showToast(view.context, view.context.getString(com.yy.evnelor.R.string.img_not_complete), Toast.LENGTH_SHORT)
                return
            }
            // A BitmapDrawable's bitmap is converted directly; any other drawable, or none, falls
            // back to rendering the view into a Uri.
            val bitmap = (picture.drawable as? BitmapDrawable)?.bitmap
            val resultUri = if (bitmap != null) {
                SharePreProcessUtil.bitmapToUri(bitmap)
            } else {
                SharePreProcessUtil.transformViewToUri(picture)
            }
            MultipleShareUtil.shareToWhatsApp(
                resultUri,
                buildShareText(post, ApiEndpoints.instance.shareUrl, "community_post", descriptor)
            )
        }
    }


    /**
     * Result: shortened text, newline, url?destination=community_post&postId=<encrypted
     * id>&timestamp=<micros>, newline, then the second share string. A single clock read feeds
     * both the encryption key bytes and the timestamp parameter, so the two match.
     */
    fun buildShareText(info: Post, url: String, destination: String, textView: TextView): String {
        val timestamp = MicrosClock.instance.currentMicros()
        // The text comes from whatever the given TextView holds, not from info; both callers pass
        // the descriptor view.
        val shareString = truncateText(textView = textView)
        return "$shareString\n" + url +
                "?destination=$destination&postId=" +
                SharePreProcessUtil.encryptString(info.postId.toString(), timestamp.toString().toByteArray()) +
                "&timestamp=$timestamp" + '\n' +
                view.context.getString(com.yy.evnelor.R.string.result_share_part_two)
    }
}
