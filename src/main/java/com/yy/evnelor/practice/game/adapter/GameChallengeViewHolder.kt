package com.yy.evnelor.practice.game.adapter

import android.view.View
import android.view.ViewGroup
import practice.game.render.ChallengeRenderItem
import app.evnelor.report.render.DailyReportBaseViewHolder
import app.util2.ResourceUtils
import app.util.formatDuration
import com.yy.evnelor.R
import com.yy.evnelor.util.FontUtil

/**
 * Binds a challenge item into the shared daily-report row and relabels it as a game challenge.
 */
class GameChallengeViewHolder(parent: ViewGroup) : DailyReportBaseViewHolder<ChallengeRenderItem>(parent) {

    override fun bind(item: ChallengeRenderItem) {
        dailyQuizTv.text = ResourceUtils.getString(R.string.Game_Challenge)
        // The base layout's time view may be hidden, so this holder always shows it.
        if (dailyQuizTimeTv.visibility != View.VISIBLE) {
            dailyQuizTimeTv.visibility = View.VISIBLE
        }

        dailyQuizeProgressRightTv.typeface = FontUtil.getTypeface()
        dailyQuizeProgressTotalTv.typeface = FontUtil.getTypeface()

        dailyQuizTimeTv.text = formatDuration(item.totalTime)
        dailyQuizeProgressRightTv.text = item.rights.toString()
        dailyQuizeProgressTotalTv.text = String.format(ResourceUtils.getString(R.string.split_str), item.total.toString())

        // share of the full circle, in degrees
        var sweepAngle = item.rights.toDouble() / item?.total!!.toDouble() * 360f
        // With rights 3 and total 4 the sweep is 270 degrees. A total of 0 gives an infinite or
        // NaN sweep rather than an exception.
        progressView.animateProgress(sweepAngle.toFloat()) {
            fragment?.run {
                if (!isAdded) return@run
            }
        }
    }
}
