/*
 * Carries the achievement data and practice id for one section row, and creates a
 * SectionAchieveViewHolder when the adapter needs a view. nextSection starts null and can be
 * changed at any time.
 */
package app.practice.achievement

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.practice.achivement.model.NextSection
import com.yy.evnelor.practice.achivement.view.SectionAchieveViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SectionAchieveRenderItem(
    val data: AchievementData,
    val practiceId: String
) : CommonRenderItem {
    var nextSection: NextSection? = null
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SectionAchieveViewHolder(parent)
    }
}
