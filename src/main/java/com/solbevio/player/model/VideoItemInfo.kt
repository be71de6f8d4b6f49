/*
 * Immutable data class describing one video and its place in a chapter and section, with equality,
 * hashing and copy generated from all fourteen properties.
 */
package com.solbevio.player.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class VideoItemInfo(
    val videoId: String,
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val lastPlayTime: Long,
    val duration: Int,
    val viewCount: Int,
    val chapterOrder: Int,
    val sectionOrder: Int,
    val chapterId: String,
    val sectionId: String,
    val chapter: String,
    val section: String,
    val language: String
)
