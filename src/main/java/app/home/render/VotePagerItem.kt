package app.home.render

import android.view.ViewGroup
import app.home.vote.VoteEndData
import app.home.vote.VoteQuestion
import app.toast.footer.FooterHolder
import com.yy.evnelor.home.homepage.model.VoteData
import com.yy.evnelor.home.homepage.ui.HomeVotePagerVH

class VotePagerItem(
    private val endTitle: String,
    private val endContent: String,
    private val endAction: String,
    val dataList: MutableList<VoteData>,
    selected: Boolean = false,
    enabled: Boolean = true,
) : SelectableRenderItem2(selected, enabled) {

    /**
     * [position] 的存储值
     */
    var cardPosition: Int = 0

    /**
     * 位置
     *
     * 设置时同步到每个投票题目，并记录题目在列表中的下标
     */
    override var position: Int
        get() = cardPosition
        set(value) {
            // Each VoteQuestion gets the pager's cardPosition and its own index in dataList. Other
            // entries are skipped but still use up an index, so after one other entry a question
            // gets index 1.
            cardPosition = value
            dataList.forEachIndexed { index, it ->
                if (it is VoteQuestion) {
                    it.cardPosition = cardPosition
                    it.position = index
                }
            }
        }

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return HomeVotePagerVH(parent)
    }

    /**
     * 增加结束数据
     */
    fun appendEndItem(): Boolean {
        // 查看是否回答完毕，没有完毕，跳过不执行
        for (d in dataList) {
            // A null or empty choice counts as unanswered. One unanswered question stops the end
            // card from being added.
            if ((d is VoteQuestion && (d.userChoice == null || d.userChoice?.isEmpty() == true))) {
                return false
            }
        }
        // 检测结束数据
        if (dataList.count { it is VoteEndData } == 0) {
            val endData = VoteEndData(endTitle, endContent, endAction)
            // Records the pager position. VoteEndVH reports it.
            endData.pagerPosition = position
            dataList.add(endData)
            return true
        }
        return false
    }

}
