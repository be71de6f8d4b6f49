package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 功能描述: 标记最佳的金币奖励实体
 *
 */
@ProguardKeepClass
data class MarkBestGoldBean(
    var isFirstMark: Boolean,
    var prizeToast: PrizeToastBean?
)
