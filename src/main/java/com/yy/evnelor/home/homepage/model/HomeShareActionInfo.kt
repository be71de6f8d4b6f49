package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

/**
 * JsonBean 分享信息
 */
@ProguardKeepClass
data class HomeShareActionInfo(
    val title: String,
    val image: String,
    val action: String
)
