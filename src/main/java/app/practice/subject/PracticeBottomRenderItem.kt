/*
 * List row with no data that marks the practice list's bottom and is shown through
 * PracticeBottomViewHolder.
 */
package app.practice.subject

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class PracticeBottomRenderItem : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> = PracticeBottomViewHolder(parent)
}
