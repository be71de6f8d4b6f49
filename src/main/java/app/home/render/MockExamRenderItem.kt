package app.home.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.BannerItemData
import com.yy.evnelor.home.homepage.ui.HomeMockExamVH
import com.yy.evnelor.home.homepage.ui.PagerInternalRenderItem
import com.yy.evnelor.home.homepage.ui.ReportShowVH

/**
 * Unlike the vote items, this item records its holder itself in createView.
 */
class MockExamRenderItem(val mockExamData: BannerItemData) : PositionedRenderItem(),
    PagerInternalRenderItem {

    private var viewHolder: ReportShowVH? = null

    override fun createView(parent: ViewGroup): FooterHolder<out Any?> {
        val vh = HomeMockExamVH(parent)
        // Stored before returning, so getItemViewHolder never returns null once a view exists.
        setItemViewHolder(vh)
        return vh
    }

    override fun getItemViewHolder(): ReportShowVH? {
        return viewHolder
    }

    override fun setItemViewHolder(holder: ReportShowVH?) {
        viewHolder = holder
    }
}
