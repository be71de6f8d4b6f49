/*
 * SlyMessage carrying one mutable post id, with a ProGuard keep annotation.
 */
package com.yy.evnelor.noteedit.model

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class PostDeleteBean(
    var postId: Long
) : SlyMessage
