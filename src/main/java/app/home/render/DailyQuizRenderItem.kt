/*
 * Describes one daily quiz entry: practice state, optional status and count, and a streak. When
 * its view is built, it keeps the created holder so code working with the PagerInternalRenderItem
 * interface can reach it.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.DailyPracticeStatus
import com.yy.evnelor.home.homepage.ui.HomeDailyQuizViewHolder
import com.yy.evnelor.home.homepage.ui.PagerInternalRenderItem
import com.yy.evnelor.home.homepage.ui.ReportShowVH

class DailyQuizRenderItem(
    val practiced: Boolean,
    val status: DailyPracticeStatus?,
    val count: Int?,
    val streak: Int
) : PositionedRenderItem(), PagerInternalRenderItem {

    /**
     * Stays null until createView runs, and each createView call replaces it with the newest
     * holder.
     */
    override var itemViewHolder: ReportShowVH? = null

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val vh = HomeDailyQuizViewHolder(parent)
        itemViewHolder = vh
        return vh
    }
}
