/*
 * Concrete render item that wraps one DoubtItemInfo and supplies its row holder.
 */
package app.doubt.list.item2

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo

class DoubtItemRender(
    doubtInfo: DoubtItemInfo
) : DoubtItemBase(doubtInfo) {
    /**
     * Inflates a new holder on each call; the item itself is applied later through the holder's
     * bind.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return DoubtItemViewHolder(parent)
    }
}
