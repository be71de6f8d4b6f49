/*
 * Render item that carries a practice report and a kind for the sub-topic section and creates the
 * container holder that lists the report's rows.
 */
package app.evnelor.report.render

import android.view.ViewGroup
import mockreport.model.PracticeReport
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubTopContainerRenderItem(val kind: Int,
                                val result: PracticeReport) : CommonRenderItem{

    /**
     * SubTopViewHolder passes kind on to each child row.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SubTopViewHolder(parent)
    }
}
