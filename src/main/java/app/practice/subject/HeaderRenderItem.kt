/*
 * List row carrying a header type number; createView builds a HomePracticeHeaderVH from the parent
 * for it.
 */
package app.practice.subject

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.home.view.HomePracticeHeaderVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class HeaderRenderItem(val headerType: Int) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> = HomePracticeHeaderVH(parent)
}
