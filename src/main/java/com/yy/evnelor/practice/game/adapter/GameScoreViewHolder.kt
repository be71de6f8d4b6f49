/*
 * Inflates a score row that shows the winner text. When its score list view is tapped, the row
 * reports the round result with the user's grade and then opens the winner list for that report
 * id. The grade is read at click time, not at bind time.
 */
package com.yy.evnelor.practice.game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.toast.footer.FooterHolder
import practice.game.report.GameReporter
import practice.game.render.ScoreRenderItem
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.my.model.ProfileEntity
import com.yy.evnelor.my.model.ProfileInfoViewModel

class GameScoreViewHolder(parent: ViewGroup) : FooterHolder<ScoreRenderItem>(
    LayoutInflater.from(parent.context).inflate(
        R.layout.game_score_render_layout,
        parent,
        false
    )
) {
    val scoreListView = rootView.findViewById<TextView>(R.id.gameReportScoreViewList)
    val gameReportScoreTip = rootView.findViewById<TextView>(R.id.gameReportScoreTip)

    override fun bind(item: ScoreRenderItem) {
        gameReportScoreTip.text = item.winnerInfo
        scoreListView.setOnClickListener { _ ->
            GameReporter.reportRoundResultFrom(grade, item.reportId, item.gameReportFrom)
            EvneLorManager.navService.startWinnerList(item.reportId)
        }
    }

    /**
     * The grade comes from the ProfileInfoViewModel scoped to the host fragment's activity. It is
     * null when there is no fragment, no activity, or no loaded profile value.
     */
    private val grade: Int?
        get() {
            return fragment?.activity?.run {
                val viewModel by viewModels<ProfileInfoViewModel>()
                val value: ProfileEntity? = viewModel.getProfileInfo()?.value
                value?.run {
                    value.grade
                }
            }
        }
}
