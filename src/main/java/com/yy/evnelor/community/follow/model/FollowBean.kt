/*
 * One user in a follow list: id, avatar, nickname and follow status.
 */
package com.yy.evnelor.community.follow.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class FollowBean(var uid: Long,var avatarUrl: String,var nickName: String,var followStatus:Int)
