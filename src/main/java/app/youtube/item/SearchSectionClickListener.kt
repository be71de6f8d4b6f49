/*
 * Opens the section screen for a search result, tagged "searchlist", with the same
 * chapterOrder.sectionOrder label as the recommend listener.
 */
package app.youtube.item

import android.view.View
import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.manager.EvneLorManager

class SearchSectionClickListener(private val item: SearchVideoItem, private val info: VideoItemInfo) : View.OnClickListener {
    override fun onClick(v: View) {
        EvneLorManager.navService.startSection(item.grade, info.section, info.chapter, info.chapterId, info.sectionId,"searchlist", "${info.chapterOrder}.${info.sectionOrder}")
    }
}
