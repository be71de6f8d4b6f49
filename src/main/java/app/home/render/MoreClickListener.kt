/*
 * Click handler for a study section's "more" label. A click reports the section's name, position
 * and type, stores the position in WellatoEvents, and then opens the study list for that section.
 */
package app.home.render

import android.view.View
import app.wellato.recycler.WellatoEvents
import f.o.f.homeguide.HomeGuideTracker
import com.yy.evnelor.manager.EvneLorManager

class MoreClickListener(private val item: HomeStudyItem) : View.OnClickListener {
	override fun onClick(v: View?) {
		HomeGuideTracker.reportEvent0006(WellatoEvents.grade,
				item.videoItem.name, item.position, item.videoItem.type, WellatoEvents.currentPage)
		WellatoEvents.setItemPosition(item.position)
		EvneLorManager.navService.startStudyList(item.videoItem.name, item.videoItem.type)
	}
}
