/*
 * Keeps the mistake list's loaded data and the render list built from it. allMistakes holds the
 * loaded mistakes, deduplicated by questionId. Every change to it runs rebuildItems, which
 * regenerates items as an optional total-count header at index 0 followed by one row per mistake,
 * newest first. Selection lives on the row render items, and rebuildItems carries it across
 * rebuilds by QAItem. inverseSelect changes both how new rows start and what buildSelectedInfo
 * reports.
 */
package app.mistakes.list.ui

import app.mistakes.list.model.MistakeListItemInfo
import app.mistakes.list.model.MistakeListPage
import com.yy.evnelor.mistakes.list.model.getReadableDate
import com.yy.evnelor.model.mistakes.list.MistakeListSelectedInfo
import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.ui.adapter.CommonRenderItem

class MistakeListContent {

    private var hasMore = false
    var isSelectMode = false

    // When set, every item counts as selected and the selected info lists the unselected ones
    private var inverseSelect = false
    val items: MutableList<CommonRenderItem> = mutableListOf()

    private val allMistakes: MutableList<MistakeListItemInfo> = mutableListOf()

    /**
     * -1 means no total yet; 0 is replaced by the loaded count on the next rebuild.
     */
    private var currentTotal: Int = -1

    /**
     * A single header instance, reinserted on every rebuild and updated in place.
     */
    private val totalCountItem = TotalCountRenderItem(currentTotal)

    private var showMode = ""

    fun setTotalCount(total: Int) {
        currentTotal = total
        // Inserts the header only when it is absent and the total is positive; otherwise only the
        // shared item's count changes, so a total of zero or less never removes a header already
        // in the list.
        if (!containsTotalCount(items) && currentTotal > 0) {
            items.add(0, totalCountItem.apply {
                count = currentTotal
                showMode = this@MistakeListContent.showMode
            })
        } else totalCountItem.count = currentTotal
    }

    fun buildSelectedMap(): Map<QAItem, Boolean> {
        val map = mutableMapOf<QAItem, Boolean>()
        items.forEach {
            if (it is MistakeListItemRenderInfo && it.isSelected) {
                it.qaItem?.let { item ->
                    map[item] = true
                }
            }
        }
        return map
    }

    /**
     * 获取列表是否还有列表项
     */
    fun hasItems(): Boolean {
        // A list holding just the header counts as empty.
        if (items.size == 1 && items[0] is TotalCountRenderItem) return false
        return !items.isEmpty()
    }

    /**
     * 重新构建列表项渲染信息
     */
    fun rebuildItems() {
        // The selection and the set of old rows are captured before clear, since clear drops every
        // row and the header.
        val oldSelectedMap = buildSelectedMap()
        val oldQaItems = items.mapNotNull { (it as? MistakeListItemRenderInfo)?.qaItem }.toSet()
        items.clear()
        // Example: a total of 0 with 3 loaded mistakes becomes 3, and the header shows 3.
        if (currentTotal == 0) currentTotal = allMistakes.size
        if (currentTotal > 0) setTotalCount(currentTotal)
        if (allMistakes.size > 1) allMistakes.sortWith(TimeDescComparator())
        allMistakes.forEach {
            items.add(MistakeListItemRenderInfo().apply {
                qaItem = it.qaItem
                showMode = this@MistakeListContent.showMode
                // In inverse mode rows loaded later start selected; existing rows keep their state.
                isSelected = if (inverseSelect) oldSelectedMap[it.qaItem] ?: (it.qaItem !in oldQaItems) else oldSelectedMap[it.qaItem] ?: false
                label = it.createTime.getReadableDate()
            })
        }
    }

    /**
     * 判断列表中是否有总数信息项
     */
    private fun containsTotalCount(target: MutableList<CommonRenderItem>): Boolean {
        for (item in target) {
            if (item is TotalCountRenderItem) return true
        }
        return false
    }

    fun setShowMode(showMode: String) {
        this.showMode = showMode
        items.forEach {
            if (it is BaseRenderItem) {
                it.showMode = showMode
            }
            // Returning to NORMAL clears every row's selection; entering SELECT keeps it.
            if (showMode == "NORMAL" && it is MistakeListItemRenderInfo) {
                it.isSelected = false
            }
        }
    }

    /**
     * Matches on questionId only; for a duplicate the first copy is kept and the new one ignored.
     */
    private fun containsDuplicate(target: MutableList<MistakeListItemInfo>, newItem: MistakeListItemInfo): Boolean {
        target.forEach {
            if (it.qaItem.questionId == newItem.qaItem.questionId) return true
        }
        return false
    }

    fun applyInfo(mistakeListInfo: MistakeListPage) {
        hasMore = mistakeListInfo.hasMore
        addItems(mistakeListInfo.dataList)
    }


    /**
     * Leaves currentTotal, hasMore and inverseSelect untouched.
     */
    fun clearItems() {
        allMistakes.clear()
        items.clear()
    }

    fun removeQuestion(quesId: String) {
        // Only the first match is removed; an unknown id changes nothing and skips the rebuild.
        allMistakes.find {
            it.qaItem.questionId == quesId
        }?.let {
            allMistakes.remove(it)
            rebuildItems()
        }
    }

    fun setSelectAll(isSelectAll: Boolean) {
        // The flag and every row both take the opposite of the argument: setSelectAll(false) sets
        // inverseSelect and marks every row selected.
        inverseSelect = !isSelectAll
        items.forEach {
            if (it is MistakeListItemRenderInfo) {
                it.isSelected = !isSelectAll
            }
        }
    }


    fun addItems(mistakes: MutableList<MistakeListItemInfo>) {
        // allMistakes grows during the loop, so duplicates within the same batch are dropped too.
        mistakes.forEach { item -> if (!containsDuplicate(allMistakes, item)) allMistakes.add(item) }
        rebuildItems()
    }

    fun resetInverseSelect() {
        inverseSelect = false
    }


    fun isHasMore(): Boolean {
        return hasMore
    }

    fun buildSelectedInfo(): MistakeListSelectedInfo {
        val selectedIds = mutableListOf<String>()

        if (inverseSelect) {
            items.forEach {
                if (it is MistakeListItemRenderInfo && !it.isSelected) {
                    // A row without a QAItem contributes an empty id.
                    selectedIds.add(it.qaItem?.questionId ?: "")
                }
            }
        } else {
            items.forEach {
                if (it is MistakeListItemRenderInfo && it.isSelected) {
                    selectedIds.add(it.qaItem?.questionId ?: "")
                }
            }
        }

        return MistakeListSelectedInfo(inverseSelect, selectedIds)
    }

    class TimeDescComparator<T : MistakeListItemInfo?> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Newest first; a null element throws from the !! operator.
            return compareValues(o2!!.createTime, o1!!.createTime)
        }
    }
}
