package com.yy.evnelor.home.homepage.model

import com.solbevio.player.model.VideoItemInfo

import tv.athena.annotation.ProguardKeepClass

/**
 * JsonBean 视频列表
 */
@ProguardKeepClass
data class HomeVideoItemData(
    val name: String,// 列表名称
    val type: String,// 列表业务类型
    val list: List<VideoItemInfo>// 视频列表
)
