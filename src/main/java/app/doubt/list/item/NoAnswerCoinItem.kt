/*
 * Entry for an empty-answers notice with coin reward art; NoAnswerCoinViewHolder reads tip and
 * firstAnswer through getters during bind.
 */
package app.doubt.list.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.R
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * firstAnswer has no default and comes after tip, so a caller that leaves out tip must pass
 * firstAnswer by name.
 */
class NoAnswerCoinItem(private val tip: String = "", private val firstAnswer: Boolean) : CommonRenderItem {

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.community_no_answer_layout, parent, false)
        return NoAnswerCoinViewHolder(view)
    }

    fun isFirstAnswer(): Boolean {
        return firstAnswer
    }

    fun getTip(): String {
        return tip
    }
}
