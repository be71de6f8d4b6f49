/*
 * Base render item carrying the VideoItemInfo that video holders bind from.
 */
package app.chapter.view

import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class VideoRenderItem(val videoItemInfo: VideoItemInfo) : CommonRenderItem
