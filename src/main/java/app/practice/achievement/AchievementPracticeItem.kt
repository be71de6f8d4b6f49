/*
 * Render item for the practice answer sheet. It holds the report rows shown in the sheet and the
 * achievement data whose practice details drive the review, and it always creates an
 * AchievementPracticeStatusVH.
 */
package app.practice.achievement

import android.view.ViewGroup
import mockreport.model.ReportListItem
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AchievementPracticeItem(
    val reportDataList: List<ReportListItem>,
        val data: AchievementData) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AchievementPracticeStatusVH(parent)
    }
}
