/*
 * Server-side chapter entry, mapped into ChapterItem by ChapterDirectoryRepository together with
 * its section list.
 */
package com.yy.evnelor.video.chapter.directory.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespChapterItem(
        val chapterId: String,
        val title: String,
        val count: Int,
        val chapterOrder: Int,
        val section: List<RespSubChapterItem>
)
