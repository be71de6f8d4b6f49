/*
 * Carries a report id, a report source string and winner info for a score row built by
 * GameScoreViewHolder.
 */
package practice.game.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.game.adapter.GameScoreViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ScoreRenderItem(
        val reportId: Long,
        val gameReportFrom: String,
        val winnerInfo: String) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> = GameScoreViewHolder(parent)
}
