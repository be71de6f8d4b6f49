/*
 * Holds a typed, named group of video album items for the home page; the list may be null.
 */
package com.yy.evnelor.home.homepage.ui

import com.yy.evnelor.video.album.model.VideoAlbumItem
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HomeVideoAlbumsData(
    val type: Int,
    val name: String,
    val list: MutableList<VideoAlbumItem>?
)
