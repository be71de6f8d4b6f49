/*
 * List item holding title, description and button text for a row whose holder,
 * AlertAnswerDeleteFirstSecondVH, is created from the parent view group.
 */
package app.answer.before

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.community.answer.beforeanswer.AlertAnswerDeleteFirstSecondVH
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AlertDeleteFirstSecondRenderItem(val title: String, val desc: String, val btnName: String) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return AlertAnswerDeleteFirstSecondVH(parent)
    }

}
