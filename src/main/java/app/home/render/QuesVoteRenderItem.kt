/*
 * A pager page for a vote question; each createView builds a new HomeVoteQuesVH. On a page change
 * it reports the card position, the question position, whether a choice exists and the selected
 * flag. AnswerMatcher compares a comma-separated choice string with the answer options.
 */
package app.home.render

import android.view.ViewGroup
import app.home.vote.VoteQuestion
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.ui.HomeVoteQuesVH
import com.yy.evnelor.home.homepage.ui.PageChangeRenderItem
import com.yy.evnelor.home.homepage.ui.PagerInternalRenderItem
import com.yy.evnelor.home.homepage.ui.ReportShowVH
import com.yy.evnelor.search.result.model.Option
import com.yy.evnelor.ui.adapter.CommonRenderItem
import f.o.f.homeguide.HomeGuideTracker

class QuesVoteRenderItem(val voteData: VoteQuestion) : CommonRenderItem,
    PagerInternalRenderItem,
    PageChangeRenderItem {

    override var itemViewHolder: ReportShowVH? = null

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return HomeVoteQuesVH(parent)
    }

    /**
     * The third argument is true once userChoice is non-null and non-empty.
     */
    override fun reportPageChange(selected: Boolean) {
        HomeGuideTracker.reportEventWithFlag(
            voteData.cardPosition,
            voteData.position,
            !voteData.userChoice.isNullOrEmpty(),
            selected
        )
    }

    companion object AnswerMatcher {
        // null when nothing was chosen; true only if the choice count matches and every option label appears in it
        fun matchesAnswer(
            answer: ArrayList<Option>,
            userChoice: String?
        ): Boolean? {
            if (userChoice == null || userChoice.isEmpty()) {
                return null
            }
            // Example: choice "a,c" against labels A and C splits into two parts, so the sizes
            // match, and both labels are found ignoring case, so the result is true. Choice "a"
            // against the same labels gives false on size.
            val ansList = userChoice.split(",")
            if (ansList.size != answer.size) {
                return false
            }
            for (ansItem in answer) {
                // Each label is searched for as a substring of the whole choice string, not
                // matched against the split parts. A null label becomes empty and always matches.
                val label = ansItem.label ?: ""
                if (!userChoice.contains(label, ignoreCase = true)) {
                    return false
                }
            }
            return true
        }
    }
}
