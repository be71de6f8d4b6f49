/*
 * Tips screen render state: error flags plus a mutable render list that is empty by default.
 */
package video.tips.render

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class TipsRenderInfo(
    var isError: Boolean = false,
    var isServerError: Boolean = false,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()) {

    fun hasRenderItems() : Boolean {
        return renderList.isNotEmpty()
    }

}
