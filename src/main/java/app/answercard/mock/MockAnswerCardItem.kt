/*
 * A list item holding one question's id, index and choice, whose createView returns a new
 * MockAnswerCardViewHolder for the given parent.
 */
package app.answercard.mock

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.practice.mock.ui.MockAnswerCardViewHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

class MockAnswerCardItem(val questId: String, val questIndex: Int, val questChoice: String) : CommonRenderItem {
    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return MockAnswerCardViewHolder(parent)
    }

}
