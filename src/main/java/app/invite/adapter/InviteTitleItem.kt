/*
 * List row holding the invited count, which InviteTitleVH formats into the title text.
 */
package app.invite.adapter

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class InviteTitleItem(var count: Int) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return InviteTitleVH(parent)
    }

}
