package com.yy.evnelor.video.chapter.model

import com.yy.evnelor.utils.DontProguardClass

/**
 * 子章节列表item
 * @param title 章节标题
 * @param videoList 章节下视频列表
 */
@DontProguardClass
data class RespSubChapterItem(
        val sectionId: String,
        val title: String,
        val videoList: RespVideoList,
        val sectionOrder: Int
)
