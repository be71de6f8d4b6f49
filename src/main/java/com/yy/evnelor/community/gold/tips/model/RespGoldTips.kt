/*
 * Response body of the accepted-answer gold request: the award count and a display flag.
 */
package com.yy.evnelor.community.gold.tips.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespGoldTips(
    val count: Int,
    val display: Boolean
)
