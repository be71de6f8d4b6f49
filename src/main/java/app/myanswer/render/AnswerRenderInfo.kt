/*
 * Describes one render of the answer list: an error flag, whether more pages exist, and the items
 * to show.
 */
package app.myanswer.render

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class AnswerRenderInfo(
    val isError: Boolean,
    var hasNext: Boolean = false,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()
) {
    fun hasRenderItems(): Boolean {
        return renderList.isNotEmpty()
    }
}
