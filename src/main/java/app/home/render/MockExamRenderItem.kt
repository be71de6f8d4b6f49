/*
 * Wraps one banner entry as a pager page. Each createView builds a new HomeMockExamVH and records
 * it as itemViewHolder, which replaces any holder stored before.
 */
package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.BannerItemData
import com.yy.evnelor.home.homepage.ui.HomeMockExamVH
import com.yy.evnelor.home.homepage.ui.PagerInternalRenderItem
import com.yy.evnelor.home.homepage.ui.ReportShowVH

class MockExamRenderItem(val mockExamData: BannerItemData) : PositionedRenderItem(),
    PagerInternalRenderItem {

    override var itemViewHolder: ReportShowVH? = null

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val vh = HomeMockExamVH(parent)
        // Stored before returning, so itemViewHolder is never null once a view exists.
        itemViewHolder = vh
        return vh
    }
}
