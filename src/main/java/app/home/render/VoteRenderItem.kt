/*
 * A pager page shown after a vote ends. Each createView builds a new VoteEndVH, and
 * reportPageChange sends the page-change event for this page.
 */
package app.home.render

import android.view.ViewGroup
import app.home.vote.VoteEndData
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.ui.PageChangeRenderItem
import com.yy.evnelor.home.homepage.ui.PagerInternalRenderItem
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.ui.adapter.CommonRenderItem
import f.o.f.homeguide.HomeGuideTracker

class VoteRenderItem(val voteData: VoteEndData) : CommonRenderItem, PagerInternalRenderItem, PageChangeRenderItem {

    override var itemViewHolder: ReportShowVH? = null

    /**
     * The new VoteEndVH is returned without being stored in itemViewHolder.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return VoteEndVH(parent)
    }

    override fun reportPageChange(selected: Boolean) {
        // Passes voteData.pagerPosition first, with -1 and true as fixed arguments; only selected changes
        // between calls.
        HomeGuideTracker.reportEventWithFlag(
            voteData.pagerPosition,
            -1,
            true,
            selected
        )
    }

}
