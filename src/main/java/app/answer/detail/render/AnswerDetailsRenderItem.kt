/*
 * Wraps one AnswerDetailsItemBean as a list row; createView inflates the questioning item layout
 * without attaching it to the parent and returns an AnswerDetailsInquireRenderVH typed to this
 * item.
 */
package app.answer.detail.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.community.answer.answerdetail.adapter.AnswerDetailsInquireRenderVH
import com.yy.evnelor.community.answer.answerdetail.model.AnswerDetailsItemBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

class AnswerDetailsRenderItem(val itemBean: AnswerDetailsItemBean) :
    CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<AnswerDetailsRenderItem> {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.answer_detail_questioning_item_layout, parent, false)
        return AnswerDetailsInquireRenderVH(view)
    }
}
