/*
 * Note entry whose path may be null; type defaults to 0 and the new-picture flag to true.
 */
package com.yy.evnelor.noteedit.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class NoteItemInfo(
        val path: String?,
        val type: Int = 0,
        val isNewPic: Boolean = true // 标示是否是新上传的图片
)
