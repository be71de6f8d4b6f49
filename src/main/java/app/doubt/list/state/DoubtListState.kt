package app.doubt.list.state

import app.doubt.list.item2.DoubtItemRender
import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo

/**
 * A plain mutable holder. renderItems and doubtItems are separate lists, and nothing here keeps
 * them in step.
 */
class DoubtListState {
  /**
   * 加载状态字段
   */
  var isRefresh = true
  var refreshFailed = false
  var code: Int = 0
  var hasNext = 0

  /**
   * 列表 Adapter 关联的 Item
   */
  val renderItems = mutableListOf<DoubtItemRender>()

  /**
   * 列表 Adapter 数据 Item
   */
  val doubtItems = mutableListOf<DoubtItemInfo>()

  var msg: String = ""

}
