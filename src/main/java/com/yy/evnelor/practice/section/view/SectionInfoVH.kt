/*
 * Binds one practice section row, showing its number, rich-text title, multi-part level progress,
 * time, accuracy and a status button styled by the section's status. The button and the whole row
 * each get a click handler. Both read the button's current text and hand it on as the action name
 * for reporting. Navigation goes through EvneLorManager's nav service, but only for a logged-in
 * user; otherwise a login guide dialog is shown. Reporting needs the hosting fragment's activity
 * to look up the user's grade from the activity-scoped profile view model.
 */
package com.yy.evnelor.practice.section.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import f.o.f.statistics.PracticeReporter
import f.o.f.statistics.achievement.ChapterReporter
import app.section.items.SectionInfoRenderItem
import app.toast.footer.FooterHolder
import app.util2.DateUtils2
import app.util2.view.dpToPx
import com.yy.evnelor.R
import com.yy.evnelor.latex.view.AsyncRichTextView
import com.yy.evnelor.latex.view.RichTextViewFactory
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.model.practice.PassModeParams
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.practice.section.model.SectionInfo
import com.yy.evnelor.service.INavService
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.ui.MultiPartProgress

class SectionInfoVH(parent: ViewGroup) : FooterHolder<SectionInfoRenderItem>(LayoutInflater.from(parent.context).inflate(R.layout.item_practice_progress_section, parent, false)) {

    override fun bind(item: SectionInfoRenderItem) {
        val blank = view.findViewById<View>(R.id.blank)
        // The spacer above the row is shown only for the section whose index is 1.
        if (item.sectionInfo.index == 1) {
            blank.visibility = View.VISIBLE
        } else {
            blank.visibility = View.GONE
        }
        val mIndex = view.findViewById<TextView?>(R.id.mIndex)
        // Pads single-digit indexes to two characters, so index 7 shows "07" and index 12 shows
        // "12".
        if (item.sectionInfo.index < 10) {
            mIndex?.text  = "0"+item.sectionInfo.index
        } else {
            mIndex?.text  = item.sectionInfo.index.toString()
        }
        val sectionName = view.findViewById<AsyncRichTextView?>(R.id.section)
        sectionName?.setSupportMovementMethod(false)
        sectionName?.renderText(item.sectionInfo.sectionName, richTextViewFactory = TitleTextViewFactory())
        val mProgressbar = view.findViewById<MultiPartProgress?>(com.solbevio.doubtgo.R.id.mProgressbar)
        mProgressbar?.setPartsNum(item.sectionInfo.totalLevel)
        // Each level spans 100 units, so curLevelProgress is read as that level's share. With
        // totalLevel 4, curLevel 2 and curLevelProgress 30, max is 400 and progress is
        // (2-1)*100+30 = 130.
        mProgressbar?.max = item.sectionInfo.totalLevel * 100
        mProgressbar?.setProgress((item.sectionInfo.curLevel - 1) * 100 + item.sectionInfo.curLevelProgress)
        val level = view.findViewById<TextView?>(com.solbevio.doubtgo.R.id.level)
        level?.text = String.format(view.context.getString(R.string.currentLevel), item.sectionInfo.curLevel)
        val time = view.findViewById<TextView?>(R.id.time)
        time?.text = DateUtils2.formatDuration(item.sectionInfo.costTime)
        val accuracy = view.findViewById<TextView?>(R.id.accuracy)
        accuracy?.text = item.sectionInfo.accuracyRate.toString() + view.context.getString(R.string.accuracy_percent)
        val mStatusBtn = view.findViewById<TextView?>(R.id.mStatusBtn)
        val practiceMsgLayout = view.findViewById<View>(R.id.practiceMsgLayout)
        // status: 0 = not started, 1 = completed, 2 = in progress
        when (item.sectionInfo.status) {
            0 -> {
                level?.setTextColor(Color.parseColor("#999999"))
                practiceMsgLayout?.visibility = View.GONE
                mStatusBtn?.setTextSize(15f)
                mStatusBtn?.setTextColor(Color.parseColor("#ffffff"))
                mStatusBtn?.text = view.context.getString(R.string.start)
                mStatusBtn?.setBackgroundResource(R.drawable.section_status_start)
            }
            1 -> {
                level?.setTextColor(Color.parseColor("#3BD7AE"))
                practiceMsgLayout?.visibility = View.VISIBLE
                mStatusBtn?.setTextSize(12f)
                mStatusBtn?.setTextColor(Color.parseColor("#50A8FF"))
                mStatusBtn?.text = view.context.getString(R.string.Complete)
                mStatusBtn?.setBackgroundResource(R.drawable.section_status_completed)
            }
            2 -> {
                level?.setTextColor(Color.parseColor("#3BD7AE"))
                practiceMsgLayout?.visibility = View.VISIBLE
                mStatusBtn?.setTextSize(15f)
                mStatusBtn?.setTextColor(Color.parseColor("#ffffff"))
                mStatusBtn?.text = view.context.getString(R.string.resume)
                mStatusBtn?.setBackgroundResource(R.drawable.section_status_resume)
            }
        }
        // The label is read at click time and passed on as the reported action name, so it
        // reflects the status branch applied above.
        mStatusBtn?.setOnClickListener {
            gotoPractice(mStatusBtn?.text.toString(), item.sectionInfo)
        }
        // A tap on the row outside the button goes through onSectionClick, which only opens
        // practice for unstarted sections.
        view.setOnClickListener {
            onSectionClick(mStatusBtn?.text.toString(), item.sectionInfo)
        }
    }

    /**
     * A completed section (status 1) opens a single review. Every other status enters pass mode,
     * with a missing subjectId sent as 0 and a missing chapterId as an empty string.
     */
    private fun gotoPractice(actionText: String, sectionInfo: SectionInfo) {
        if (EvneLorManager.loginService().isLogin) {
            when (sectionInfo.status) {
                1 -> {
                    EvneLorManager.navService.startSingleReqReview(practiceId = sectionInfo.practiceId, mFrom = "8")
                }
                else -> {
                    EvneLorManager.navService.startPassMode(PassModeParams(practiceId = sectionInfo.practiceId,sectionId = sectionInfo.sectionId, subjectId = sectionInfo.subjectId ?: 0, chapterId = sectionInfo.chapterId ?: "", from = "8"))
                }
            }
            // Navigation has already been requested before this block, so an exception while
            // reporting is printed and does not undo or block it.
            try {
                // If the holder has no fragment or activity, no report is sent.
                this.fragment?.activity?.run {
                    val userGrade = getUserGrade(this)
                    PracticeReporter.reportResult(userGrade,sectionInfo.subjectId ?: 0,chapterId = sectionInfo.chapterId,sectionId = sectionInfo.sectionId,tab = "objectcives",name = actionText,likeOrDis = "practice")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A guest user gets only the login guide dialog, tagged with this source key and given
            // an empty callback, and no navigation happens.
            val guideToLoginMsg = view.context.getString(R.string.section_practice_guide_login_msg)
            GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_SECTION_PRACTICE", guideToLoginMsg) {
            }
        }
    }

    /**
     * An unstarted section (status 0) behaves like the button. Any other status opens the
     * achievement page with the section-exit type as its source.
     */
    private fun onSectionClick(actionText: String, sectionInfo: SectionInfo) {
        if (sectionInfo.status == 0) {
            gotoPractice(actionText,sectionInfo)
        } else {
            EvneLorManager.navService.startAchievement(
                    practiceId = sectionInfo.practiceId,
                    from = ChapterReporter.ExitType.SectionExit().type
            )
        }
    }

    /**
     * Returns the profile's grade as currently held, or null if the profile has not been loaded
     * yet. No load is triggered here.
     */
    private fun getUserGrade(activity: FragmentActivity): Int? {
        val viewModel = ViewModelProvider(activity).get(ProfileInfoViewModel::class.java)
        val data = viewModel.getProfileInfo().value
        return data?.grade
    }

    /**
     * Builds the title view used for the section name: bold, 16sp, dark text, at most two lines
     * ending in an ellipsis.
     */
    class TitleTextViewFactory : RichTextViewFactory {
        override fun createTextView(context: Context): TextView {
            return TextView(context).apply {
                setTextColor(0xff001a17.toInt())
                setTextSize(16f)
                setMaxLines(2)
                setEllipsize(TextUtils.TruncateAt.END)
                typeface = Typeface.DEFAULT_BOLD
                minHeight = 19.dpToPx()
            }
        }

        /**
         * Reports the same 16 used for setTextSize above, so both values must change together.
         */
        override fun getTxtSize(): Int {
            return 16
        }
    }
}
