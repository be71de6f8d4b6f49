package com.yy.evnelor.community.friends

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

/**
 * 帖子发布结果
 */
@ProguardKeepClass
data class FriendsUploadResultBean(var result: Boolean) : SlyMessage
