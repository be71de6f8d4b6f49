/*
 * Immutable pairing of a creation timestamp with a QAItem; MistakeListPage builds one per parsed
 * entry.
 */
package app.mistakes.list.model

import com.yy.evnelor.search.result.model.QAItem

public data class MistakeListItemInfo(val createTime: Long, val qaItem: QAItem) {
    override fun toString(): String {
        return "MistakeListItemInfo(createTime=$createTime, qaItem=$qaItem)"
    }
}
