/*
 * Binds an answer-sheet row: every entry's correctness becomes a ReportListItem shown by
 * AnswerSheetView, and tapping an entry may send an analytics event depending on reviewFrom,
 * publishes the full entry list to the activity-scoped ReportViewModel, then opens mistake review
 * at that position. Both view models are reached through the hosting fragment's activity, so they
 * resolve to null while no fragment or activity is attached.
 */
package com.yy.evnelor.report.dailyreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.toast.footer.FooterHolder
import practice.game.report.GameReporter
import app.evnelor.report.stats.reportGradeExposure
import app.evnelor.report.render.AnswerSheetRenderItem
import mockreport.model.ReportListItem
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileInfoViewModel
import com.yy.evnelor.report.model.ReportViewModel
import com.yy.evnelor.report.ui.AnswerSheetView
import com.yy.evnelor.report.ui.ReportListAdapter

class DailyReportAnserSheetViewHolder(parent: ViewGroup) : FooterHolder<AnswerSheetRenderItem>(
    LayoutInflater.from(parent.context).inflate(R.layout.daily_report_answer_sheet_layout, parent, false)
) {
    val answerSheetView: AnswerSheetView? = rootView.findViewById(R.id.mAchieveAnswerSheetView)
    /**
     * Reused across binds and cleared at the start of each one, so a recycled holder never keeps
     * entries from a previous item.
     */
    private val answerSheetItems = arrayListOf<ReportListItem>()

    /**
     * Resolved once, on the first read (the first tap); because lazy caches its result, a null
     * obtained while detached stays null for this holder.
     */
    val reportViewModel by lazy {
        fragment?.activity?.let {
            ViewModelProvider(it).get(ReportViewModel::class.java)
        }
    }

    /**
     * Recomputed on every read; yields null when there is no activity, no loaded profile info, or
     * no grade.
     */
    private val grade
        get() = fragment?.activity?.let {
            val profileInfoViewModel: ProfileInfoViewModel by it.viewModels()
            profileInfoViewModel.getProfileInfo().value
        }?.grade

    override fun bind(item: AnswerSheetRenderItem) {
        answerSheetView!!.setTitleRes(R.string.achievement_practice_title)
        answerSheetItems.clear()
        // A null items list leaves the sheet empty and the title count at 0.
        item.items?.forEach {
            answerSheetItems.add(ReportListItem(it.isRight))
        }
        answerSheetView?.setAnswerSheetData(answerSheetItems)
        // The listener captures this bind's item, so position indexes item.items in the same order
        // as answerSheetItems.
        answerSheetView?.setItemClick(object : ReportListAdapter.ReportItemClick {
            override fun onItemClick(position: Int) {
                if (item.reviewFrom == 4) {
                    reportGradeExposure(grade.toString(), item.practiceId)
                }
                if (item.reviewFrom == 5) {
                    GameReporter.reportShareAction(grade, item.practiceId, item.gameReportFrom, item.items?.get(position)?.qaItem?.questionId)
                }
                // The list is set before startReviewMistake is called, so it is already in the
                // shared view model when navigation starts; a null practiceId is sent as an empty
                // string.
                reportViewModel?.getReportListData()?.value = item.items
                EvneLorManager.navService.startReviewMistake(item.reviewFrom, item.practiceId ?: "", position)
            }
        })
        // The title shows the entry count, e.g. 10 items give 10.
        answerSheetView?.setTitle(answerSheetItems.size)
    }
}
