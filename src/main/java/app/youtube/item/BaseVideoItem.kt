/*
 * Base for video list items, holding the VideoItemInfo and a mutable grade that starts at 6.
 */
package app.youtube.item

import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class BaseVideoItem(val info: VideoItemInfo) : CommonRenderItem {
    var grade = 6
}
