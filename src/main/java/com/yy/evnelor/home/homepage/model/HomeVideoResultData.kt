package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

/**
 * JsonBean 合集列表
 */
@ProguardKeepClass
data class HomeVideoResultData(
    val hasNext: Boolean,// 是否有下一页
    val cursor: String,// 分页游标，下一页使用的游标指针
    val list: List<HomeVideoItemData>// 视频列表
)
