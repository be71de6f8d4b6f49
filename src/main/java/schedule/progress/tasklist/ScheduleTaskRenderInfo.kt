/*
 * Page state for the task list: error flags, the items to render and the live login status.
 */
package schedule.progress.tasklist

import com.yy.evnelor.manager.EvneLorManager
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * 页面渲染信息
 */
data class ScheduleTaskRenderInfo(
    var isError: Boolean = false,
    var isServerError: Boolean = false,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()
) {

    /**
     * Queried on each access and, being declared in the body, left out of the data class's equals
     * and copy.
     */
    val isLogin: Boolean
        get() = EvneLorManager.loginService().isLogin

    fun hasRenderItems(): Boolean {
        return renderList.isNotEmpty()
    }

}
