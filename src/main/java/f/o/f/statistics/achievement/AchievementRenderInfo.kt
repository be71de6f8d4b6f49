/*
 * Holds an achievement screen's render state: error flags, a mutable list of render items, and
 * optional achievement data set after construction.
 */
package f.o.f.statistics.achievement

import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.ui.adapter.CommonRenderItem

data class AchievementRenderInfo(
    var error: Boolean = false,
    var serverError: Boolean = false,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()
) {
    var achievementData: AchievementData? = null

    fun hasRenderItems(): Boolean {
        return renderList.isNotEmpty()
    }

    /**
     * achievementData is declared in the body, so it is left out of this string and of the
     * generated equals, hashCode and copy.
     */
    override fun toString(): String {
        return "AchievementRenderInfo(error=$error, serverError=$serverError, renderList=$renderList)"
    }
}
