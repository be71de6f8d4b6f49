/*
 * Render item for one study section on the home page. It passes its data and selection flag to
 * HomeVideoItemBase and inflates the section layout into a StudySectionViewHolder.
 */
package app.home.render

import android.view.LayoutInflater
import android.view.ViewGroup
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.HomeVideoItemData
import app.toast.footer.FooterHolder

class HomeStudyItem(homeStudyInfo : HomeVideoItemData, selected: Boolean = false): HomeVideoItemBase(homeStudyInfo, selected) {
	override fun createView(parent: ViewGroup): FooterHolder<*> {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.home_study_item_layout, parent, false)
		return StudySectionViewHolder(view)
	}
}
