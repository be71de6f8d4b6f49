/*
 * Wraps one SubSectionAccuracy record as a render item. Its view is a SubSectionViewHolder, which
 * SubSectionPageViewHolder casts to when it builds a page.
 */
package app.practice.achievement

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.achivement.model.SubSectionAccuracy
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SubSectionRenderItem(val data: SubSectionAccuracy) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SubSectionViewHolder(parent)
    }

}
