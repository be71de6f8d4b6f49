/*
 * Server-side section entry; a sectionOrder above zero becomes its order string.
 */
package com.yy.evnelor.video.chapter.directory.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespSubChapterItem(
        val sectionId: String,
        val title: String,
        val sectionOrder: Int
)
