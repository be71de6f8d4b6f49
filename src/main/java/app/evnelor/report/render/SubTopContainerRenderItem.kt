package app.evnelor.report.render

import android.view.ViewGroup
import mockreport.model.PracticeReport
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubTopContainerRenderItem(val position: Int,
                                val result: PracticeReport) : CommonRenderItem{

    /**
     * SubTopViewHolder passes position on as each child row's kind.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SubTopViewHolder(parent)
    }
}
