/*
 * Forwards visibility callbacks from WellatoRecyclerViewHelper to holders that implement
 * ReportShowVH. Any other holder, or null, is ignored.
 */
package app.home.render

import androidx.recyclerview.widget.RecyclerView
import com.yy.evnelor.wellato.WellatoRecyclerViewHelper
import com.yy.evnelor.home.homepage.ui.ReportShowVH

class VisibleReportListener : WellatoRecyclerViewHelper.OnItemVisible {
	override fun onItemVisible(holder: RecyclerView.ViewHolder?) {
		if (holder is ReportShowVH) {
			holder.reportShow()
		}
	}
}
