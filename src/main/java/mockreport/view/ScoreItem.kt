package mockreport.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.mock.MockReportScoreViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Holds a time key, the total and the right count for MockReportScoreViewHolder.
 */
class ScoreItem(val timeKey:Long,val total:Int,val rightCount:Int) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MockReportScoreViewHolder(parent)
    }

}
