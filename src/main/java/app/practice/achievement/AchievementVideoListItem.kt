/*
 * Render item that wraps achievement data for the video pager; its view is always an
 * AchievementVideoPagerVH, which splits the data's commentVideos into pages.
 */
package app.practice.achievement

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.achivement.model.AchievementData
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AchievementVideoListItem(val data: AchievementData) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> = AchievementVideoPagerVH(parent)
}
