/*
 * Binds one doubt entry into its list row and handles the row's taps for opening the question,
 * enlarging its picture and sharing it. bind fills the avatar, name, tagged description, time,
 * counts, adoption rate, solve-state badges and question image, then attaches listeners. The share
 * tap opens a three-channel dialog whose callbacks each call generateShareContent. That method
 * reads the picture already shown in doubtItemQuesImg, so it relies on bind having loaded it, and
 * it calls reportCommunityShare before building the link. Dialogs and analytics use the holder's
 * fragment property, read at tap time.
 */
package com.yy.evnelor.community.doubt.list.view

import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.community.doubt.list.DoubtListInternalFragment
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.my.AskedDoubtsFragment
import com.yy.evnelor.manager.ImageManager
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.ui.PhotoViewDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import com.yy.evnelor.utils.ToastUtils
import app.evnelor.text.EntranceStatReporter
import app.evnelor.text.RuntimeContext
import app.community.helper.ImageTagChecker
import app.community.helper.TextEllipsizer
import app.ask.choice.SubjectNames
import app.doubt.list.item2.DoubtItemBase
import app.doubt.list.item2.TimeAgoFormatter
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import app.evnelor.text.util.log.Logger
import app.toast.ClickThrottle
import app.toast.ImageSizer
import app.toast.footer.FooterHolder
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.share.channel.ShareChannel
import tv.athena.widget.image.CircleImageView

/**
 * Abstract so subclasses fix the concrete item type T; the holder keeps no fields of its own and
 * finds every view by id when it needs it.
 */
abstract class DoubtItemVH<T : DoubtItemBase>(view: View) : FooterHolder<T>(view) {

    /**
     * Runs each time the row shows a new item. The adoption label and question image are set to
     * visible or gone on both branches, so a recycled row does not keep the previous item's
     * visibility.
     */
    override fun bind(item: T) {
        val data = item.doubtInfo
        val doubtItemAvatar = view.findViewById<CircleImageView>(R.id.doubtItemAvatar)
        ImageManager.show(view.context, doubtItemAvatar, data.quesUser?.avatarUrl,
            R.drawable.person_admin_pic_drawable, R.drawable.person_admin_pic_drawable)
        val doubtItemAskerName = view.findViewById<TextView>(R.id.doubtItemAskerName)
        // The nickname is passed through TextEllipsizer with a limit of 15; a null quesUser passes
        // null.
        doubtItemAskerName.setText(TextEllipsizer.ellipsize(data.quesUser?.nickName, 15))
        val doubtItemQuesDes = view.findViewById<TextView>(R.id.doubtItemQuesDes)
        doubtItemQuesDes.setText(buildQuesDesc(data))

        val doubtItemAskeTime = view.findViewById<TextView>(R.id.doubtItemAskeTime)
        doubtItemAskeTime.setText(TimeAgoFormatter.formatTimeAgo(data.createTime))

        val totalBrowse = view.findViewById<TextView>(R.id.tv_total_browse)
        totalBrowse.setText(item.doubtInfo.viewCount.toString())
        val totalComments = view.findViewById<TextView>(R.id.tv_total_comments)
        totalComments.setText(item.doubtInfo.commentNum.toString())

        // A null or empty rate hides the label. Otherwise the resource is formatted with the rate
        // and a literal "%" as two separate arguments, so the string needs a placeholder for each.
        val adoptRate = item.doubtInfo.adoptRate
        val doubtItemAdoption = view.findViewById<TextView>(R.id.doubtItemAdoption)
        if (adoptRate.isNullOrEmpty()) {
            doubtItemAdoption.visibility = View.GONE
        } else {
            doubtItemAdoption.visibility = View.VISIBLE
            val adoptionRateString = view.resources
                .getString(R.string.Adoption_Rate, item.doubtInfo.adoptRate, "%")
            doubtItemAdoption.text = adoptionRateString
        }

        val solveState = data.status
        val mdoubtTeacherSolved = view.findViewById<ImageView>(R.id.mdoubtTeacherSolved)
        val noSolve = view.findViewById<TextView>(R.id.doubtItemNoSolve)
        val solvedLabel = view.findViewById<TextView>(R.id.doubtItemSolve)
        // For status 0 and 1, askType 1 shows the image badge (teacher_ing for 0, teacher_solved
        // for 1) and hides both labels. Any other askType shows noSolve with the award coins for
        // status 0, or solvedLabel for status 1. Any other status leaves all three views as they
        // were.
        when (solveState) {
            0 -> {
                if (data.askType == 1) {
                    if (mdoubtTeacherSolved.visibility != View.VISIBLE) {
                        mdoubtTeacherSolved.visibility = View.VISIBLE
                    }
                    mdoubtTeacherSolved.setImageResource(R.drawable.teacher_ing)
                    noSolve.visibility = View.GONE
                    solvedLabel.visibility = View.GONE
                } else {
                    mdoubtTeacherSolved.visibility = View.GONE
                    if (noSolve.visibility != View.VISIBLE) {
                        noSolve.visibility = View.VISIBLE
                    }
                    solvedLabel.visibility = View.GONE
                    noSolve.text = data.awardCoin.toString()
                }
            }
            1 -> {
                if (data.askType == 1) {
                    if (mdoubtTeacherSolved.visibility != View.VISIBLE) {
                        mdoubtTeacherSolved.visibility = View.VISIBLE
                    }
                    mdoubtTeacherSolved.setImageResource(R.drawable.teacher_solved)
                    noSolve.visibility = View.GONE
                    solvedLabel.visibility = View.GONE
                } else {
                    // INVISIBLE rather than GONE keeps the badge's space in the layout.
                    mdoubtTeacherSolved.visibility = View.INVISIBLE
                    noSolve.visibility = View.GONE
                    if (solvedLabel.visibility != View.VISIBLE) {
                        solvedLabel.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
            }
        }
        val quesUrl = data.quesUrl
        val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
        if (quesUrl.isNullOrEmpty()) {
            doubtItemQuesImg.visibility = View.GONE
        } else {
            if (doubtItemQuesImg.visibility != View.VISIBLE) {
                doubtItemQuesImg.visibility = View.VISIBLE
            }
            // Width and height from the item are passed along with the URL.
            ImageSizer.loadImage(doubtItemQuesImg, data.quesImgWidth, data.quesImgHeight, data.quesUrl)
        }
        // Only the noSolve label opens the question detail. It is rebound on every bind so that it
        // carries the current item.
        noSolve.setOnClickListener(QuesDetailClickListener(item))
        doubtItemQuesImg.setOnClickListener(ClickThrottle(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentFragment = fragment
                // The fragment must still be added, because its child fragment manager hosts the
                // photo dialog.
                if (currentFragment != null && currentFragment.isAdded) {
                    PhotoViewDialogFragment.show(currentFragment.childFragmentManager, data.quesUrl,
                        ArrayList(),
                        0)
                }
            }
        }))

        val iv_whatsapp = view.findViewById<ImageView>(R.id.iv_community_whatsapp)
        // The entrance report fires on every tap, before the install check. The dialog opens only
        // if hasInstalledChannel returns true for the three-channel list; otherwise a toast says
        // the app is not installed. Each dialog callback reports its own channel code, then shares
        // through that channel.
        iv_whatsapp.setOnClickListener {
            EntranceStatReporter.reportEntrance("3")
            val isInstalled = SharePreProcessUtil.hasInstalledChannel(listOf(ShareChannel.WhatsApp, ShareChannel.Twitter, ShareChannel.Facebook))
            if (isInstalled) {
                val currentFragment = fragment
                if (currentFragment == null) {
                    return@setOnClickListener
                }
                MultipleShareDialogFragment.show(currentFragment.childFragmentManager, {
                    EntranceStatReporter.reportEntranceChannel("3", "1")
                    generateShareContent(item, ShareChannel.WhatsApp)
                }, { /* twitter */
                    EntranceStatReporter.reportEntranceChannel("3", "3")
                    generateShareContent(item, ShareChannel.Twitter)
                }, { /* facebook */
                    EntranceStatReporter.reportEntranceChannel("3", "2")
                    generateShareContent(item, ShareChannel.Facebook)
                })
            } else {
                ToastUtils.showToast(view.context, view.context.getString(R.string.share_app_not_install), Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Continues only when ImageTagChecker reports the image view as tagged; otherwise it shows the
     * img_not_complete toast. The view's bitmap is used when its drawable is a BitmapDrawable; any
     * other drawable is handled by rendering the view itself to a Uri.
     */
    suspend fun generateShareContent(item: DoubtItemBase, shareChannel: ShareChannel) {
        val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
        val isImageLoaded = ImageTagChecker.isImageTagged(doubtItemQuesImg)
        if (isImageLoaded) {
            reportCommunityShare(item)
            val drawable = (doubtItemQuesImg.drawable as? BitmapDrawable)
            val bitmap = drawable?.bitmap
            val activity = RuntimeContext.activity
            // One microsecond reading serves as the key bytes for encrypting quesId and as the
            // timestamp query parameter, so both values in the link come from the same moment.
            val dateTime = MicrosClock.instance.currentMicros()
            val uri = if (bitmap != null) {
                SharePreProcessUtil.bitmapToUri(bitmap)
            } else {
                SharePreProcessUtil.transformViewToUri(doubtItemQuesImg)
            }

            // Builds the shared tail of the message: a newline, the share URL, the destination and
            // encrypted qid, the timestamp, another newline, then the second resource string. Each
            // channel puts its own first part before this tail.
            val shareText =  StringBuilder()
                .append("\n")
                .append(ApiEndpoints.instance.shareUrl)
                .append("?destination=community_question&")
                .append("qid=")
                .append(SharePreProcessUtil.encryptString(item.doubtInfo.quesId.toString(), dateTime.toString().toByteArray()))
                .append("&timestamp=")
                .append(dateTime)
                .append("\n")
                .append(activity.getString(R.string.result_share_part_two))
                .toString()


            // WhatsApp gets its own message prefix. Twitter and Facebook use the same prefix but
            // different share calls. Any other channel value sends nothing, although the share
            // event has already been reported.
            if (shareChannel == ShareChannel.WhatsApp) {
                val message = activity.getString(R.string.doubt_detail_share_part_one) + shareText
                MultipleShareUtil.shareToWhatsApp(uri, message)
            } else if (shareChannel == ShareChannel.Twitter) {
                val message = activity.getString(R.string.doubt_share_facebook_and_twitter_tip) + shareText
                MultipleShareUtil.shareToTwitter(uri, message)
            } else if (shareChannel == ShareChannel.Facebook) {
                val message = activity.getString(R.string.doubt_share_facebook_and_twitter_tip) + shareText
                MultipleShareUtil.generalShareAction(uri, message)
            }
        } else {
            ToastUtils.showToast(view.context, view.context.getString(R.string.img_not_complete), Toast.LENGTH_SHORT)
        }
    }

    /**
     * A nested class rather than an inner one, so it holds only the item and no reference to the
     * holder. A tap navigates to the question by quesId with true as the second argument.
     */
    class QuesDetailClickListener(private val item: DoubtItemBase) : View.OnClickListener {
        override fun onClick(v: View?) {
            EvneLorManager.navService.startCommunityQuestion(item.doubtInfo.quesId, true)
        }
    }

    /**
     * Prefixes the description with coloured hashtags chosen from subject and grade. Subject and
     * grade both 0 give #other#. Grade 0 with a non-zero subject gives the subject name and the
     * Other string. A negative grade gives the plain text with no tag. Any other grade gives the
     * subject and the grade number, for example grade 7 becomes #7th#. The user's text is
     * HTML-escaped before fromHtml, so any markup it contains shows as literal text.
     */
    fun buildQuesDesc(data: DoubtItemInfo): Spanned {
        val desc: Spanned
        if (data.subject == 0 && data.grade == 0) {
            desc = HtmlCompat.fromHtml("<font color='#3EA6FF'>#other#</font> ${TextUtils.htmlEncode(data.quesDesc)}", HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else if (data.grade == 0) {
            desc = HtmlCompat.fromHtml("<font color='#3EA6FF'>#${SubjectNames.getSubjectName(data.subject)
            }# #${view.resources.getString(R.string.Other)
            }#</font> ${TextUtils.htmlEncode(data.quesDesc)}", HtmlCompat.FROM_HTML_MODE_COMPACT)
        } else if (data.grade < 0) {
            desc = SpannableString(data.quesDesc)
        } else {
            desc = HtmlCompat.fromHtml("<font color='#3EA6FF'>#${SubjectNames.getSubjectName(data.subject)
            }# #${data.grade}th#</font> ${TextUtils.htmlEncode(data.quesDesc)}", HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        return desc
    }


    /**
     * Sends one analytics event per share. key1 is the source tab taken from the fragment's type:
     * answers, my_doubts, or empty for any other fragment or null. key2 to key4 carry the grade,
     * the subject name and quesId.
     */
    fun reportCommunityShare(item: DoubtItemBase) {
        Logger.log("fragment") { "当前fragment  $fragment" }
        val fromTab = when (fragment) {
            is DoubtListInternalFragment -> {
                "answers"
            }
            is AskedDoubtsFragment -> {
                "my_doubts"
            }
            else -> ""
        }

        EventReporter.report(EventBuilder.create()
            .eventId("10024")
            .label("0015")
            .put("key1", fromTab)
            .put("key2", item.doubtInfo.grade.toString())
            .put("key3", SubjectNames.getSubjectName(item.doubtInfo.subject))
            .put("key4", item.doubtInfo.quesId.toString()))
    }
}
