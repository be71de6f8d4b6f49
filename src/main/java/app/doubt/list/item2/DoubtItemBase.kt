/*
 * Abstract render item that carries a replaceable DoubtItemInfo for subclasses to bind.
 */
package app.doubt.list.item2

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class DoubtItemBase(
    var doubtInfo: DoubtItemInfo
) : CommonRenderItem
