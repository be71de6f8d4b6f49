/*
 * Response model for one page of an album's videos: whether more exist, a cursor string, and an
 * optional list.
 */
package com.yy.evnelor.video.album.list.model

import com.solbevio.player.model.VideoItemInfo
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AlbumListListInfo(
        val hasNext: Boolean,
        val cursor: String,
        val list: List<VideoItemInfo>?
)
