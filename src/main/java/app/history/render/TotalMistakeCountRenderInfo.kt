/*
 * Row model carrying a mistake count; createView inflates history_total_mistake_cnt_layout into a
 * TotalMistakeViewHolder, which shows that count.
 */
package app.history.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

class TotalMistakeCountRenderInfo(var mistakeCount: Int): CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return TotalMistakeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.history_total_mistake_cnt_layout, parent, false))
    }
}
