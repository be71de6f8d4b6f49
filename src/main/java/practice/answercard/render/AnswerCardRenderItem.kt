/*
 * Describes one answer-card cell for a list adapter: it inflates the item layout, wraps it in an
 * answer view holder, and carries position, selection and count for binding.
 */
package practice.answercard.render

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.evnelor.R
import com.yy.evnelor.practice.oldpractice.ui.answercard.PracticeAnswerViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

import app.toast.footer.FooterHolder

class AnswerCardRenderItem: CommonRenderItem {
    var position = 0
    var selected = false
    var count = 0
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.person_info_item, parent, false)
        return PracticeAnswerViewHolder(view)
    }

}
