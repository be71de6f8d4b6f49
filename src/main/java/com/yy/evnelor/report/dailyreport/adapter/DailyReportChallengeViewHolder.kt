/*
 * Fills the report header for a ChallengeRenderItem: a ring animated to the share of right
 * answers, right and total counts, a change-versus-last-time line, and either the chapter-quiz
 * elements (time taken, exceed tip) or the daily-quiz comparison row, chosen by result.type. When
 * the ring animation ends and the fragment is still attached, a login prompt and a coin dialog may
 * appear. The views used here are fields of DailyReportBaseViewHolder.
 */
package com.yy.evnelor.report.dailyreport.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import app.evnelor.text.RuntimeContext
import app.text.style.StyleOverrideSpan
import app.evnelor.report.render.ChallengeRenderItem
import app.evnelor.report.render.DailyReportBaseViewHolder
import mockreport.model.PracticeReport
import app.util2.ResourceUtils
import app.gold.tips.GoldTipsDialog
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.report.dailyreport.DailyReportFragment
import com.yy.evnelor.ui.GuideToLoginDialogUtil
import com.yy.evnelor.util.FontUtil

class DailyReportChallengeViewHolder(parent: ViewGroup) : DailyReportBaseViewHolder<ChallengeRenderItem>(parent) {

    override fun bind(item: ChallengeRenderItem) {
        // item.result must be non-null here; its total is passed as the divisor for the ring.
        showProgress(item.fromType, item.result!!.total, item.result)
        showQuizTime(item.result?.type == DailyReportFragment.CHAPTER_QUIZ, item.result?.totalTime)
        // The chapter exceed text and the daily comparison row are mutually exclusive: one is
        // shown, the other gone.
        if (item.result?.type == DailyReportFragment.CHAPTER_QUIZ) {
            this.dailyQuizeComparedRela.visibility = View.GONE
            if (this.chapterQuizeComparedTv.visibility != View.VISIBLE) {
                this.chapterQuizeComparedTv.visibility = View.VISIBLE
            }
            showExceedTip(item.result?.exceedUserNum)
        } else {
            this.chapterQuizeComparedTv.visibility = View.GONE
            if (this.dailyQuizeComparedRela.visibility != View.VISIBLE) {
                this.dailyQuizeComparedRela.visibility = View.VISIBLE
            }
        }
    }

    private fun showQuizTime(show: Boolean, totalTime: Int?) {
        // A null totalTime returns early, leaving the time label and quiz title as they were, even
        // for a daily quiz.
        totalTime ?: return
        if (show) {
            if (this.dailyQuizTimeTv.visibility != View.VISIBLE) {
                this.dailyQuizTimeTv.visibility = View.VISIBLE
            }
            // Worked example: 45 seconds uses the seconds-only string with 45; 135 seconds uses
            // the minute form with 2 and 15.
            val quizTimeText = if (totalTime < 60)
                String.format(ResourceUtils.getString(R.string.Quiz_time_second_tip), totalTime)
            else
                String.format(ResourceUtils.getString(R.string.Quiz_time_tip), totalTime / 60, totalTime % 60)
            this.dailyQuizTv.text = ResourceUtils.getString(R.string.Chapter_Quiz)
            this.dailyQuizTimeTv.text = quizTimeText
        } else {
            this.dailyQuizTimeTv.visibility = View.GONE
            this.dailyQuizTv.text = ResourceUtils.getString(R.string.Daily_Quiz)
        }
    }

    private fun showExceedTip(exceedUserNum: Int?) {
        exceedUserNum ?: return
        val exceedOld = ResourceUtils.getString(R.string.report_exceed_tip)
        val exceedNew = String.format(ResourceUtils.getString(R.string.report_exceed_tip), exceedUserNum)
        val findStr = "%"
        // The offset of the first '%' in the raw template is where the number starts in the
        // formatted text, so the template must contain '%' and have nothing before it whose length
        // changes when formatted.
        val start: Int = exceedOld.indexOf(findStr)
        val target: String = String.format(exceedNew, exceedUserNum)
        val spannableString = SpannableString(target)
        // Font, colour and bold spans all cover just the digits, e.g. 128 spans three characters
        // from start.
        spannableString.setSpan(StyleOverrideSpan(FontUtil.getTypeface()), start, start + exceedUserNum.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#50A8FF")), start, start + exceedUserNum.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), start, start + exceedUserNum.toString().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        this.chapterQuizeComparedTv.text = spannableString
    }

    private fun showProgress(fromType: Int, totalProblems: Int, practiceReport: PracticeReport?) {
        practiceReport ?: return
        // A total of zero or less skips everything, including the count texts and dialogs, and
        // avoids dividing by zero.
        if (totalProblems <= 0)
            return
        // Right answers over total mapped to a full circle, e.g. 7 of 10 gives 0.7 × 360 = 252
        // degrees.
        val degrees: Float = ((1.0 * practiceReport.rights) / totalProblems * 360f).toFloat()
        progressView.animateProgress(degrees) {
            // Runs after the animation; only an attached-state of false suppresses the dialogs, so
            // a null fragment still reaches the login check.
            if (this.fragment?.isAdded == false) {
                //do nothing
            } else {
                // Login is suggested to logged-out users unless fromType is 3.
                if (!EvneLorManager.loginService().isLogin && fromType != 3) {
                    GuideToLoginDialogUtil.showGuideToLoginDialog("LOGIN_FROM_REPORT",
                        RuntimeContext.appContext.getString(R.string.report_guide_login_msg)) {}
                }

                // The coin dialog needs both a non-empty prizeToast and a non-null fragment for
                // its child fragment manager.
                if (practiceReport.prizeToast?.isNotEmpty() == true) {
                    this.fragment?.let {
                        GoldTipsDialog.show(it.childFragmentManager,
                            String.format(ResourceUtils.getString(R.string.golds_tips_n_points_earned), practiceReport.prizeCoinNum),
                            practiceReport.prizeToast
                        )
                    }
                }
            }
        }
        // These text updates run immediately, without waiting for the animation.
        this.dailyQuizeProgressRightTv.typeface = FontUtil.getTypeface()
        this.dailyQuizeProgressTotalTv.typeface = FontUtil.getTypeface()
        this.dailyQuizeProgressRightTv.text = practiceReport.rights.toString()
        this.dailyQuizeProgressTotalTv.text = String.format(ResourceUtils.getString(R.string.split_str), practiceReport.total.toString())
        // Worked examples: +12 shows the up arrow and "12%", -5 shows the down arrow and "5%", and
        // 0 hides the arrow while keeping its space and shows "0" with no percent sign.
        val span: String = when {
            practiceReport.scoreImprove > 0 -> {
                if (dailyQuizeComparedLastIm.visibility != View.VISIBLE) {
                    dailyQuizeComparedLastIm.visibility = View.VISIBLE
                }
                dailyQuizeComparedLastIm.setImageResource(R.drawable.daily_report_up)
                "${practiceReport.scoreImprove}%"
            }
            practiceReport.scoreImprove < 0 -> {
                if (dailyQuizeComparedLastIm.visibility != View.VISIBLE) {
                    dailyQuizeComparedLastIm.visibility = View.VISIBLE
                }
                dailyQuizeComparedLastIm.setImageResource(R.drawable.daily_report_down)
                "${-practiceReport.scoreImprove}%"
            }
            practiceReport.scoreImprove == 0 -> {
                dailyQuizeComparedLastIm.visibility = View.INVISIBLE
                practiceReport.scoreImprove.toString()
            }
            else -> {
                ""
            }
        }
        // The chosen change text is inserted into the compared_to template.
        this.dailyQuizeComparedLast.text = String.format(ResourceUtils.getString(R.string.compared_to), span)
    }
}
