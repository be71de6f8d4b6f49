package practice.home.state

import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * isError marks a failed load, and renderList holds the items shown in order.
 */
data class PracticeRenderInfo(
        //是否加载出错
        val isError: Boolean,
        //具体显示的内容列表
        val renderList: MutableList<CommonRenderItem>

)
