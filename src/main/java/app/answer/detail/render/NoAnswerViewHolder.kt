/*
 * Holder for the no-answer row; bind does nothing, as NoAnswerRenderItem carries no data.
 */
package app.answer.detail.render

import android.view.View
import app.toast.footer.FooterHolder

class NoAnswerViewHolder(view: View) : FooterHolder<NoAnswerRenderItem>(view) {
    override fun bind(item: NoAnswerRenderItem) {

    }
}
