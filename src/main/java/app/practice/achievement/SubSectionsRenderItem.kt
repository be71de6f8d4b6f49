/*
 * Wraps the achievement data as a single render item. Its view is a SubSectionPagerViewHolder,
 * which splits data.subSectionAccuracyList into pages of three.
 */
package app.practice.achievement

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubSectionsRenderItem(val data: AchievementData) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SubSectionPagerViewHolder(parent)
    }
}
