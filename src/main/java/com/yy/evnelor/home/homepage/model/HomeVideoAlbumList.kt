package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.home.homepage.ui.HomeVideoAlbumsData

import tv.athena.annotation.ProguardKeepClass

/**
 * JsonBean 视频专辑
 */
@ProguardKeepClass
data class HomeVideoAlbumList(
    val list : List<HomeVideoAlbumsData>
)
