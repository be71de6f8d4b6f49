/*
 * One album entry with its title, id and cover image address.
 */
package com.yy.evnelor.video.album.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class VideoAlbumItem(
        val title: String,
        val albumId: String,
        val coverUrl: String
)
