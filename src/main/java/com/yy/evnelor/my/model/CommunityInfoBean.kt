/*
 * Holds a user's community counters. Calling CommunityInfoBean() with no arguments gives the
 * all-zero placeholder that the view model posts.
 */
package com.yy.evnelor.my.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class CommunityInfoBean(
    // 回答数量
    var answers: Int = 0,
    // 提问数量
    var askedDoubts: Int = 0,
    // 金币数量
    var coins: Int = 0,
    // 关注的粉丝数量
    var followers: Int = 0,
    var following: Int = 0,
    var followStatus: Int = 0
)
