/*
 * Wraps a SectionInfo so a list adapter can render it; each createView call builds a new
 * SectionInfoVH for the given parent.
 */
package app.section.items

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.section.model.SectionInfo
import com.yy.evnelor.practice.section.view.SectionInfoVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class SectionInfoRenderItem(val sectionInfo: SectionInfo) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return SectionInfoVH(parent)
    }

}
