/*
 * Video render item that wraps a video info object; each row creates the daily report video
 * holder.
 */
package app.evnelor.report.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import app.youtube.item.BaseVideoItem
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.report.dailyreport.adapter.DailyReportYoutubeItemVH

class YoutubeRenderItem : BaseVideoItem {
    constructor(info: VideoItemInfo) : super(info)

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DailyReportYoutubeItemVH(parent)
    }
}
