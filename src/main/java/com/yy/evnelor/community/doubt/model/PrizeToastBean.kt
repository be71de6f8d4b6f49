package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 功能描述: 奖励金币提示toast实体
 *
 */
@ProguardKeepClass
data class PrizeToastBean(
    var toast: String?,
    var explain: String?,
)
