package mockreport.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.report.mock.MockReportScoreViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * Holds the total time, the score and the rank for MockReportScoreViewHolder.
 */
class ScoreItem(val totalTime:Long,val score:Int,val rank:Int) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MockReportScoreViewHolder(parent)
    }

}
