/*
 * Renders a DoubtItemInfo as a question entry; createView passes the parent straight to
 * CommunityQuestionVH, and no layout is inflated here.
 */
package app.doubt.list.item

import android.view.ViewGroup
import app.doubt.list.item2.DoubtItemBase
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.doubt.adapter.CommunityQuestionVH
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo

class CommunityQuestionItem(doubtInfo: DoubtItemInfo) : DoubtItemBase(doubtInfo) {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return CommunityQuestionVH(parent)
    }
}
