package com.yy.evnelor.video.chapter.model

import com.yy.evnelor.utils.DontProguardClass

/**
 * 章节列表item
 * @param chapterId 章节ID
 * @param title 章节标题
 * @param count 视频数目
 */
@DontProguardClass
data class RespChapterItem(
        val chapterId: String,
        val title: String,
        val count: Int,
        val chapterOrder: Int,
        val section: List<RespSubChapterItem>
)
