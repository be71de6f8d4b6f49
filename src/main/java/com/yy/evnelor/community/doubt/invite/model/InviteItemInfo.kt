package com.yy.evnelor.community.doubt.invite.model

import tv.athena.annotation.ProguardKeepClass

/**
 * enabled defaults to true, so callers may pass only the first eight fields.
 */
@ProguardKeepClass
data class InviteItemInfo(
    //用户id
    var uid: Long,
    //用户昵称
    var nickName: String,
    //用户头像
    var avatar: String,
    //回答数量
    var answerCount: Int,
    //优质回答数量
    var bestAnswerCount: Int,
    //推荐文案
    var reason: String,
    //是否是关注
    var following: Boolean,
    //是否已经被邀请
    var invited: Boolean,
    //可用状态
    var enabled: Boolean = true,
)
