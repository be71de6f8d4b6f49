package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

/**
 * JsonBean 快速入口
 */
@ProguardKeepClass
data class HomeQuickEntranceItem(
    val image: String,
    val title: String,
    val content: String,
    val color: String,
    val action: String,
    val isHot: Int,
    val guide: String
)
