/*
 * Binds one community question row of a list: it shows or hides the avatar, badge, status, delete,
 * report, share and countdown views from the question data and the signed-in user id, then
 * attaches the click handlers. Clicks reach the hosting fragment by fetching view models from that
 * fragment's view model store, so all rows of one fragment share the same instances. The share
 * icon opens a three-channel dialog; each choice checks that the question image is ready, logs an
 * event, and then calls shareQuestion. shareQuestion turns the image into a Uri and builds a link
 * whose question id is encrypted with a timestamp. All lookups use findViewById on every bind, so
 * the row's views are refreshed each time the holder is reused.
 */
package com.yy.evnelor.community.doubt.adapter

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy

import com.example.share.MultipleShareUtil
import com.example.share.SharePreProcessUtil
import com.yy.evnelor.R
import com.yy.evnelor.community.GotoPersonInfoHelper
import com.yy.evnelor.community.doubt.list.view.DoubtItemVH
import com.yy.evnelor.community.doubt.ui.CountDownTextView
import com.yy.evnelor.community.doubt.ui.MultipleChoiceReportDialog
import com.yy.evnelor.community.doubt.vm.CommunityClickEarnGoldViewModel
import com.yy.evnelor.community.doubt.vm.CommunityQuestionAndAnswerViewModel
import com.yy.evnelor.community.doubt.vm.QuestionDeleteViewModel
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.share.view.MultipleShareDialogFragment
import com.yy.evnelor.ui.StrokeImageView
import com.yy.evnelor.utils.ToastUtils

import app.evnelor.text.EntranceStatReporter
import app.evnelor.text.RuntimeContext
import app.community.helper.CommunityPopupHelper
import app.community.helper.ImageTagChecker
import app.community.helper.TeacherRoleChecker
import app.ask.choice.SubjectNames
import app.doubt.list.item.CommunityQuestionItem
import friends.list.runIfLoggedIn
import evnelor.config.ApiEndpoints
import evnelor.config.MicrosClock
import f.o.f.homeguide.prefs.GuidePrefs
import app.core.stats.event.report.EventBuilder
import app.core.stats.event.report.EventReporter
import app.share.channel.ShareChannel
import app.lang.ext.exhaustive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.widget.image.CircleImageView

/**
 * Inflates the row with attachToRoot false, so the parent only supplies layout params and the base
 * holder owns the view.
 */
class CommunityQuestionVH(parent: ViewGroup) : DoubtItemVH<CommunityQuestionItem>(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_my_doubt_list_item, parent, false)) {

    override fun bind(item: CommunityQuestionItem) {
        super.bind(item)
        val doubtInfo = item.doubtInfo
        // Only opens the profile when the question has a user, so a missing user makes the avatar
        // tap do nothing.
        view.findViewById<CircleImageView>(R.id.doubtItemAvatar).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                val user = doubtInfo.quesUser
                user?.let {
                    GotoPersonInfoHelper.jumpToPersonInfo(user.id)
                }
            }
        })
        // Lets the description wrap across lines and be selected for copying instead of showing a
        // single truncated line.
        view.findViewById<TextView>(R.id.doubtItemQuesDes).setSingleLine(false)
        view.findViewById<TextView>(R.id.doubtItemQuesDes).setTextIsSelectable(true)
        view.findViewById<ImageView>(R.id.iv_community_whatsapp).visibility = View.VISIBLE
        // The delete icon appears only when the asker's id equals the signed-in uid, so users can
        // delete only their own questions.
        view.findViewById<ImageView>(R.id.iv_delete).visibility =
                if (doubtInfo.quesUser?.id == EvneLorManager.uid)
                    View.VISIBLE
                else
                    View.GONE
        // The badge reads the asker's user type, while the status branches below test askType, so
        // the two checks can differ.
        if (TeacherRoleChecker.isTeacher(doubtInfo.quesUser?.type)){
            view.findViewById<ImageView>(R.id.mdoubtTeacherBadge).visibility = View.VISIBLE
        }else{
            view.findViewById<ImageView>(R.id.mdoubtTeacherBadge).visibility = View.GONE
        }
        // Status 0 shows the reward label or the in-progress teacher image, and status 1 shows the
        // solved marker; any other status leaves these views as they are.
        when (doubtInfo.status) {
            0 -> {
                view.findViewById<TextView>(R.id.doubtItemSolve).visibility = View.GONE
                if (TeacherRoleChecker.isTeacher(doubtInfo.askType)) {
                    view.findViewById<ImageView>(R.id.mdoubtTeacherSolved).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.mdoubtTeacherSolved).setImageResource(R.drawable.teacher_ing)
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so rows for own or
                    // already answered questions keep the same layout.
                    if (doubtInfo.quesUser?.id == EvneLorManager.uid || item.doubtInfo.hasAnswered) {
                        view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.INVISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.VISIBLE
                        // Reads the current value of the result LiveData shared through the
                        // fragment's store; with no fragment or no value yet, answerNum ends up
                        // null.
                        val liveData = fragment?.let{
                            it.createViewModelLazy(
                                    CommunityQuestionAndAnswerViewModel::class,
                                    { it.viewModelStore }
                            ).value.getResultLiveData().value
                        }
                        val answerNum = liveData?.answerResultBean?.answerNum
                        // The answer count comes from that shared result, not from this item, so
                        // every row that reaches here sees the same number. With null the label
                        // shows awardCoin; with 2 it still shows awardCoin; with 3 or more the
                        // label is removed.
                        if (answerNum == null) {
                            view.findViewById<TextView>(R.id.doubtItemNoSolve).text = doubtInfo.awardCoin.toString()
                        } else {
                            if (answerNum >= 3){
                                view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.GONE
                            } else {
                                view.findViewById<TextView>(R.id.doubtItemNoSolve).text = doubtInfo.awardCoin.toString()
                            }
                        }
                    }
                }
            }
            1 -> {
                if (TeacherRoleChecker.isTeacher(doubtInfo.askType)) {
                    view.findViewById<ImageView>(R.id.mdoubtTeacherSolved).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.mdoubtTeacherSolved).setImageResource(R.drawable.teacher_solved)
                    view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.GONE
                    view.findViewById<TextView>(R.id.doubtItemSolve).visibility = View.GONE
                } else {
                    view.findViewById<ImageView>(R.id.mdoubtTeacherSolved).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.doubtItemNoSolve).visibility = View.GONE
                    view.findViewById<TextView>(R.id.doubtItemSolve).visibility = View.VISIBLE
                }
            }
            else -> {
            }
        }


        // Tapping the reward label only sets a flag on the shared view model; whatever observes
        // earnGoldClicked in the fragment does the real work.
        itemView.findViewById<TextView>(R.id.doubtItemNoSolve).setOnClickListener {
            fragment?.let {
                 it.createViewModelLazy(CommunityClickEarnGoldViewModel::class,
                        { it.viewModelStore }).value.earnGoldClicked.value = true
            }
        }
        // Logs "delete" as soon as the icon is tapped, before the popup is shown, so the first log
        // happens whether or not the user confirms.
        view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            fragment?.let {
                it.createViewModelLazy(
                    QuestionDeleteViewModel::class,
                    { it.viewModelStore }
                ).value.logDeleteReport(item.doubtInfo.quesId, "delete")
            }
            // The first lambda runs on cancel and logs "no"; the trailing lambda runs on confirm.
            CommunityPopupHelper.showDeletePopup(it, {
                fragment?.let {
                    it.createViewModelLazy(
                        QuestionDeleteViewModel::class,
                        { it.viewModelStore }
                    ).value.logDeleteReport(item.doubtInfo.quesId, "no")
                }

            }) {
                // Posting the question id to questionIdLiveData hands the deletion to the
                // fragment's observers; the "yes" log is sent right after.
                fragment?.let {
                    it.createViewModelLazy(
                        QuestionDeleteViewModel::class,
                        { it.viewModelStore }
                    ).value.questionIdLiveData.value =
                        item.doubtInfo.quesId
                }
                fragment?.let {
                    it.createViewModelLazy(
                        QuestionDeleteViewModel::class,
                        { it.viewModelStore }
                    ).value.logDeleteReport(item.doubtInfo.quesId, "yes")
                }

            }
        }
        view.findViewById<ImageView>(R.id.iv_community_whatsapp).setOnClickListener {
            // Reports the entrance before the install check, so the report is sent even when the
            // toast is shown and the handler returns early.
            EntranceStatReporter.reportEntrance("3")
            // A single check over all three channels decides whether the dialog opens at all; it
            // is not repeated for each channel.
            var isInstall = SharePreProcessUtil.hasInstalledChannel(listOf(ShareChannel.WhatsApp, ShareChannel.Twitter, ShareChannel.Facebook))
            if (!isInstall) {
                ToastUtils.showToast(view.context, view.context.getString(R.string.share_app_not_install), Toast.LENGTH_SHORT)
                return@setOnClickListener
            }
            // The three lambdas are passed in WhatsApp, Twitter, Facebook order, with channel
            // codes "1", "3" and "2" respectively.
            fragment?.let {
                MultipleShareDialogFragment.show(it.childFragmentManager,
                        {
                            EntranceStatReporter.reportEntranceChannel("3", "1")
                            val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
                            // Sharing needs the image to be marked by ImageTagChecker; otherwise a
                            // toast says the image is not complete and nothing is shared or
                            // tracked.
                            if (ImageTagChecker.isImageTagged(doubtItemQuesImg)) {
                                trackQuestionClick(item)
                                shareQuestion(item, ShareChannel.WhatsApp)
                            } else {
                                ToastUtils.showToast(view.context, view.context.getString(R.string.img_not_complete), Toast.LENGTH_SHORT)
                            }
                        },
                        {
                            EntranceStatReporter.reportEntranceChannel("3", "3")

                            val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
                            if (ImageTagChecker.isImageTagged(doubtItemQuesImg)) {
                                trackQuestionClick(item)
                                shareQuestion(item, ShareChannel.Twitter)
                            } else {
                                ToastUtils.showToast(view.context, view.context.getString(R.string.img_not_complete), Toast.LENGTH_SHORT)
                            }
                        },
                        {
                            EntranceStatReporter.reportEntranceChannel("3", "2")

                            val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
                            if (ImageTagChecker.isImageTagged(doubtItemQuesImg)) {
                                trackQuestionClick(item)
                                shareQuestion(item, ShareChannel.Facebook)
                            } else {
                                ToastUtils.showToast(view.context, view.context.getString(R.string.img_not_complete), Toast.LENGTH_SHORT)
                            }
                        })
            }
        }
        // Clears any click listener on the row container, so tapping the row body no longer
        // triggers an action.
        itemView.findViewById<ConstraintLayout>(R.id.mydoubtlist).setOnClickListener(null)
        val reportIcon = itemView.findViewById<ImageView>(R.id.mIvDoubtReport)
        val uid = EvneLorManager.uid
        // Hidden for the signed-in user's own questions, so users can report only other people's
        // questions.
        if (uid == doubtInfo.quesUser?.id) {
            reportIcon.visibility = View.GONE
        } else {
            reportIcon.visibility = View.VISIBLE
        }
        reportIcon.setOnClickListener {
            // The first lambda opens the report dialog with a title, four reason strings, the
            // value 1 and the question id as a string; the second lambda is empty.
            runIfLoggedIn(
                {
                    fragment?.let {
                        MultipleChoiceReportDialog.show(
                            it.childFragmentManager,
                            view.resources.getString(R.string.report_question),
                            listOf(
                                view.resources.getString(R.string.Blur),
                                view.resources.getString(R.string.language_reason),
                                view.resources.getString(R.string.question_in_picture),
                                view.resources.getString(R.string.Spam)
                            ),
                            1,
                            item.doubtInfo.quesId.toString()
                        )
                    }
                },
                {
                }
            )
        }
        // The countdown view gets its end time on every bind, so a reused row counts down to the
        // new question's deadline.
        itemView.findViewById<CountDownTextView>(R.id.doubtCountDownText).mEndTime = doubtInfo.endAcceptTime
        // Shows the countdown guide bubble once, then clears the flag
        if (GuidePrefs.isCountDownShown() && view.findViewById<CountDownTextView>(R.id.doubtCountDownText).visibility == View.VISIBLE) {
            // Posting defers the popup until the view has been laid out, so the guide can be
            // placed against the view.
            itemView.findViewById<CountDownTextView>(R.id.doubtCountDownText).post {
                // Checked again because several rows may post before any of them runs; the first
                // one to run clears the flag, and the later ones return here.
                if (!GuidePrefs.isCountDownShown()) return@post
                val view = itemView.findViewById<CountDownTextView>(R.id.doubtCountDownText)
                CommunityPopupHelper.showCountDownGuide(view,null, item.doubtInfo.backCoin)
                GuidePrefs.setCountDownShown(false)
            }
        }
    }
    /**
     * Sends event 10024 with label 0015, tagging the content type, grade, subject name from
     * SubjectNames and the question id.
     */
    private fun trackQuestionClick(item: CommunityQuestionItem) {
        EventReporter.report(EventBuilder.create()
            .eventId("10024").label("0015")
            .put("key1", "question")
            .put("key2",item.doubtInfo.grade.toString())
            .put("key3", SubjectNames.getSubjectName(item.doubtInfo.subject))
            .put("key4", item.doubtInfo.quesId.toString())
        )
    }

    /**
     * Runs on the main thread, because it reads the image view's drawable and calls the share
     * utilities from the view's thread.
     */
    private fun shareQuestion(data: CommunityQuestionItem, channel: ShareChannel) {
        GlobalScope.launch(Dispatchers.Main) {
            val doubtItemQuesImg = view.findViewById<StrokeImageView>(R.id.doubtItemQuesImg)
            val drawable = doubtItemQuesImg.drawable
            // A loaded bitmap is used directly; any other drawable, or none, makes the code render
            // the view itself into a Uri.
            val bitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                null
            }

            val activity = RuntimeContext.activity
            // One timestamp is both the encryption key and the link's timestamp parameter, so the
            // two always match within one share.
            val timeStamp = MicrosClock.instance.currentMicros()
            val uri = if (bitmap == null) {
                SharePreProcessUtil.transformViewToUri(doubtItemQuesImg)
            } else {
                SharePreProcessUtil.bitmapToUri(bitmap)
            }
            val questionId = data.doubtInfo.quesId.toString()
            // The key is the bytes of the timestamp's decimal text; for example, 123456 gives the
            // six characters "123456" as bytes.
            val encryptPassword = timeStamp.toString().toByteArray()
            // Using the when as the receiver of exhaustive makes it an expression, so every
            // ShareChannel case must be handled.
            when (channel) {
                ShareChannel.WhatsApp -> {
                    // WhatsApp uses its own opening string; Facebook and Twitter share one. The
                    // link, the timestamp and the closing string are built the same way in all
                    // three.
                    var content = activity.getString(R.string.doubt_detail_share_part_one) + "\n" +
                            ApiEndpoints.instance.shareUrl + "?destination=community_question&" +
                            "qid=" + SharePreProcessUtil.encryptString(questionId, encryptPassword) +
                            "&timestamp=" + timeStamp + "\n" +
                            activity.getString(R.string.result_share_part_two)
                    MultipleShareUtil.shareToWhatsApp(uri, content)
                }
                ShareChannel.Facebook -> {
                    val content = activity.getString(R.string.doubt_share_facebook_and_twitter_tip) + "\n" +
                            ApiEndpoints.instance.shareUrl + "?destination=community_question&" +
                            "qid=" + SharePreProcessUtil.encryptString(questionId, encryptPassword) +
                            "&timestamp=" + timeStamp + "\n" +
                            activity.getString(R.string.result_share_part_two)
                    MultipleShareUtil.shareToFacebook(uri, content)
                }
                ShareChannel.Twitter -> {
                    val content = activity.getString(R.string.doubt_share_facebook_and_twitter_tip) + "\n" +
                            ApiEndpoints.instance.shareUrl + "?destination=community_question&" +
                            "qid=" + SharePreProcessUtil.encryptString(questionId, encryptPassword) +
                            "&timestamp=" + timeStamp + "\n" +
                            activity.getString(R.string.result_share_part_two)
                    MultipleShareUtil.shareToTwitter(uri, content)
                }
            }.exhaustive
        }
    }
}
