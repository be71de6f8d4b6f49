/*
 * Data message pairing a post id with its liked flag, implementing SlyMessage.
 */
package com.yy.evnelor.community.friends.list

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class PostLikeBean(
    var like: Boolean,
    var postId: Long
) : SlyMessage
