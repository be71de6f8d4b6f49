/*
 * List item with no data of its own; its row is an AlertAnswerDeleteThirdVH built from the parent
 * view group.
 */
package app.answer.before

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.answer.beforeanswer.AlertAnswerDeleteThirdVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AlertDeleteThirdRenderItem : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AlertAnswerDeleteThirdVH(parent)
    }

}
