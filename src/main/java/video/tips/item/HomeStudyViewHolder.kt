/*
 * Binds a home study group row. Before the base bind runs, it refills the inherited renderItems
 * with one StudyVideoRenderItem per video, or with three skeleton placeholders while the video
 * list is empty. It then sets the row background from the selected flag and wires the more link.
 * Tapping the link reports the click with the one-based position and opens the study list for the
 * group's name and type.
 */
package video.tips.item

import android.view.View
import android.widget.TextView
import app.chapter.view.SkeletonItem
import app.wellato.recycler.WellatoEvents
import app.home.render.StudyBaseVH
import f.o.f.homeguide.HomeGuideTracker
import com.yy.evnelor.R
import com.yy.evnelor.manager.EvneLorManager

class HomeStudyViewHolder(view: View): StudyBaseVH<HomeStudyItem>(view) {

    private var item: HomeStudyItem? = null


    override fun reportShow() {
        item?.let {
        }
    }

    override fun bind(item: HomeStudyItem) {
        // Cleared first because holders are reused, so a rebound row would otherwise keep the
        // previous group's entries.
        renderItems.clear()
        if (item.videoItem.list.isEmpty()) {
            // skeleton placeholders while the list is empty
            for (ind in 0 until 3) {
                renderItems.add(SkeletonItem())
            }
        } else {
            for (videoInfo in item.videoItem.list) {
                renderItems.add(StudyVideoRenderItem(videoInfo, item.videoItem.type))
            }
        }
        super.bind(item)
        this.item = item
        // Background is white when item.selected is true, otherwise the chapter header drawable.
        rootView.setBackgroundResource(if (item.selected) com.yy.login.R.color.white else R.drawable.bg_home_video_chapter_header)
        rootView.findViewById<TextView>(R.id.studyMoreTv).apply {
            // An empty name removes any listener left from an earlier binding, so the link does
            // nothing.
            if (item.videoItem.name.isEmpty()) {
                setOnClickListener(null)
            } else {
                setOnClickListener {
                    /// 上报点击
                    HomeGuideTracker.reportEvent0006(
                            WellatoEvents.grade,
                            item.videoItem.name,
                            adapterPosition+1,
                            item.videoItem.type,
                            WellatoEvents.currentPage
                    )
                    WellatoEvents.setItemPosition(adapterPosition+1)
                    EvneLorManager.navService
                            .startStudyList(item.videoItem.name, item.videoItem.type)
                }
            }
        }
    }
}
