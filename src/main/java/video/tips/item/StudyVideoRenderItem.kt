/*
 * A video entry inside a study row. It adds a columnId to the base video item, which the holder
 * later passes as the study type and detail parameter, and it inflates the internal video layout
 * into a StudyVideoViewHolder.
 */
package video.tips.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chapter.view.VideoRenderItem
import app.toast.footer.FooterHolder
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.R

class StudyVideoRenderItem(
    videoItemInfo: VideoItemInfo,
    val columnId: String) : VideoRenderItem(videoItemInfo) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_study_internal_video, parent, false)
        return StudyVideoViewHolder(view)
    }
}
