package com.yy.evnelor.community.doubt.ask.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Description: 悬赏列表数据
 */
@ProguardKeepClass
data class AskBountyCoinData(var list: List<AskBountyCoinItem>, var totalCoins: Int, var freeTimes: Int)
