/*
 * List item for a doubt, keeping optional asker info beside the base item's doubt data.
 */
package app.community.doubt.item

import android.view.ViewGroup
import app.doubt.list.item2.DoubtItemBase
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.list.model.QuesUserInfo

class MyDoubtItem(doubtItemInfo: DoubtItemInfo, val askerInfo: QuesUserInfo?) : DoubtItemBase(doubtItemInfo) {


    /**
     * Each call builds a new holder that inflates its own layout.
     */
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MyDoubtViewHolder(parent)
    }

}
