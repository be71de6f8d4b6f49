package com.yy.evnelor.community.doubt.ask.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Description: 悬赏物品
 */
@ProguardKeepClass
data class AskBountyCoinItem(val type: Int, val coin: Int)
