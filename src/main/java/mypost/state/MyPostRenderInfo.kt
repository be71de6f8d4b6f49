package mypost.state

import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * 该数据结构用于完整描述将要渲染的列表信息
 *
 * 字段解读如下
 * [isError]：如果为 true，说明加载出现异常
 * [hasNext]：如果为 true，说明可以加载更多
 */
data class MyPostRenderInfo(
    var isError: Boolean = false,
    var hasNext: Boolean = false,
    var total: Int = 0,
    val renderList: MutableList<CommonRenderItem> = mutableListOf()
) {
    /**
     * 是否存在渲染内容
     */
    fun hasRenderItems() = renderList.isNotEmpty() && total > 0
}
