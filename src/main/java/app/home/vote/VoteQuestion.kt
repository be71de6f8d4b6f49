package app.home.vote

import com.yy.evnelor.home.homepage.model.VoteData
import com.yy.evnelor.search.result.model.QAItem

/**
 * Vote 问题对象
 *
 * @property qaItem 题目原始数据
 * @property isRight 问题是否正确
 * @property userChoice user选择的选项
 * @property votePracticeId 答题卷Id
 * @property choiceCountMap 各选项的选择人数
 * @property totalNum 总人数
 */
class VoteQuestion(
    val qaItem: QAItem,
    var isRight: Int,
    var userChoice: String?,
    var votePracticeId: String,
    val choiceCountMap: MutableMap<String, Int>,
    var totalNum: Int
) : VoteData {

    /**
     * 在投票列表中的下标
     */
    var position: Int = 0

    /**
     * 所属投票卡片的位置
     */
    var cardPosition: Int = 0

    /**
     * Equality uses the six constructor values only. position and cardPosition are left out, so the
     * same question at different slots still compares equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is VoteQuestion &&
            qaItem == other.qaItem && isRight == other.isRight &&
            userChoice == other.userChoice && votePracticeId == other.votePracticeId &&
            choiceCountMap == other.choiceCountMap && totalNum == other.totalNum
    }

    /**
     * Uses the same six values as equals, and a null userChoice adds 0. The fields are var, so
     * changing one after the object is put in a hash set changes its hash.
     */
    override fun hashCode(): Int {
        var result = qaItem.hashCode()
        result = 31 * result + isRight.hashCode()
        result = 31 * result + (userChoice?.hashCode() ?: 0)
        result = 31 * result + votePracticeId.hashCode()
        result = 31 * result + choiceCountMap.hashCode()
        result = 31 * result + totalNum.hashCode()
        return result
    }

    override fun toString(): String {
        return "VoteQues(qaItem=$qaItem, isRight=$isRight, userChoice=$userChoice, " +
            "votePracticeId=$votePracticeId, choiceCountMap=$choiceCountMap, totalNum=$totalNum)"
    }
}
