/*
 * Holds a page number, a hasNext value and that page's videos.
 */
package com.yy.evnelor.playlist.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PlaylistBean(
        val hasNext: Int,
        val page: Int,
        val videoList: List<Video>
)
