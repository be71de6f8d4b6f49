/*
 * Home-page row for a group of study videos. It passes its data and last-item flag to the base
 * item and inflates the study row layout into a HomeStudyViewHolder.
 */
package video.tips.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.render.HomeVideoItemBase
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.home.homepage.model.HomeVideoItemData

class HomeStudyItem(homeStudyInfo: HomeVideoItemData, isLastItem : Boolean) :
        HomeVideoItemBase(homeStudyInfo, isLastItem) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_study_item_layout, parent, false)
        return HomeStudyViewHolder(view)
    }

}
