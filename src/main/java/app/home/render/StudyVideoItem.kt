/*
 * Render item for one video card inside a study section. columnId and index hold the section's
 * type and position. tag starts empty and is set to the type after construction.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.R
import app.chapter.view.VideoRenderItem
import app.toast.footer.FooterHolder

class StudyVideoItem(videoItemInfo : VideoItemInfo, val columnId : String, val index : Int): VideoRenderItem(videoItemInfo) {
	override fun createView(parent: ViewGroup): FooterHolder<*> {
		val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home_study_internal_video, parent, false)
		return StudyVideoViewHolder(itemView)
	}
	var tag : String = ""
}
