/*
 * Holds one page of DiscussBean replies.
 */
package com.yy.evnelor.community.friends.detail.model

import tv.athena.annotation.ProguardKeepClass

/**
 * The cursor and hasNext drive paging, and total is kept apart from the list size.
 */
@ProguardKeepClass
data class PostDetailDiscussBean(
        var cursor: String,
        var hasNext: Boolean,
        var list: List<DiscussBean>,
        var total: Int
)
