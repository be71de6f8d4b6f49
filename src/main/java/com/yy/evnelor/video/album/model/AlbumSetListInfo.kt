/*
 * Response model for one page of album sets, with a more-flag, cursor and album list.
 */
package com.yy.evnelor.video.album.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AlbumSetListInfo(
        val hasNext: Boolean,
        val cursor: String,
        val list: List<VideoAlbumItem>
)
