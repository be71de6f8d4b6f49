/*
 * Carries a total time plus right and total answer counts for a row that GameChallengeViewHolder
 * renders; createView returns that concrete holder type.
 */
package practice.game.render

import android.view.ViewGroup
import com.yy.evnelor.practice.game.adapter.GameChallengeViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class ChallengeRenderItem(val totalTime: Long, val rights: Int, val total: Int) : CommonRenderItem {
    override fun createView(parent: ViewGroup): GameChallengeViewHolder = GameChallengeViewHolder(parent)
}
