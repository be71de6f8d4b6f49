package com.yy.evnelor.community.friends

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

/**
 * 评论发布结果
 */
@ProguardKeepClass
class FriendsCommentUploadResultBean(var result: Boolean) : SlyMessage
