/*
 * Opens the section screen for a recommended video, tagged "recommend" and labelled
 * chapterOrder.sectionOrder, so chapter 2, section 5 gives "2.5".
 */
package app.youtube.item

import android.view.View
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.manager.EvneLorManager

class RecommendSectionClickListener(
    private val item: RecommendVideoItem,
    private val info: VideoItemInfo
) : View.OnClickListener {
    override fun onClick(v: View) {
        EvneLorManager.navService
            .startSection(
                item.grade,
                info.section,
                info.chapter,
                info.chapterId,
                info.sectionId,
                "recommend",
                "${info.chapterOrder}.${info.sectionOrder}"
            )
    }
}
