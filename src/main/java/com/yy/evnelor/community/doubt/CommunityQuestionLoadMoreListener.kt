/*
 * Loads more answers when the list asks for the next page, passing the creation time of the last
 * answer item as the cursor.
 */
package com.yy.evnelor.community.doubt

import android.view.ViewGroup
import app.doubt.list.item.CommunityAnswerItem
import app.evnelor.text.util.log.Logger
import com.yy.evnelor.ui.refreshlayout.ListRefreshContainer

internal class CommunityQuestionLoadMoreListener(container: ViewGroup, private val fragment: CommunityQuestionFragment) : ListRefreshContainer.OnLoadMoreListener {
    override fun onLoadMore() {
        // last() throws if items is empty.
        val lastItem = fragment.items.last()
        // If the last item is not an answer, the load ends with updateFinish(false) and no page is
        // requested.
        val answerItem = lastItem as? CommunityAnswerItem ?: run {
            Logger.warn("community_fragment") { "last is not AnswerRenderItem" }
            fragment.refreshContainer?.updateFinish(false)
            return@onLoadMore
        }

        fragment.loadMoreAnswers(answerItem.answer.createTime)
    }
}
