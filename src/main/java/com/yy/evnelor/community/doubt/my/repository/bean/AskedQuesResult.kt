package com.yy.evnelor.community.doubt.my.repository.bean

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo
import com.yy.evnelor.community.doubt.list.model.QuesUserInfo
import tv.athena.annotation.ProguardKeepClass

/**
 * <p>获取我向其他人提问的列表</p>
 *
 */
@ProguardKeepClass
data class AskedQuesResult(
    val hasNext: Int = 0,
    val cursor: String = "",
    var total: Int = 0,
    val quesList: List<DoubtItemInfo>? = null,
    var success: Boolean = false,
    var errorMsg: String? = null,
    var firstPage: Boolean = false,
    val queryUserInfo: QuesUserInfo? = null
)
