package app.evnelor.report.render

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * A tipType equal to DailyReportFragment.NOTEBOOK_PRACTICE selects the notebook tip. Any other value
 * selects the other tip.
 */
class VideoTipRenderItem(val tipType: Int) : CommonRenderItem{
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return VideoTipViewHolder(parent)
    }
}
