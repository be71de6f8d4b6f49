/*
 * Holds one video entry as read-only properties: URLs, title, play history, chapter and section
 * orders, counts and language.
 */
package com.yy.evnelor.playlist.model

import tv.athena.annotation.ProguardKeepClass

/**
 * Every property is non-null, so each must be supplied at construction.
 */
@ProguardKeepClass
data class Video (
        val chapter: String,
        val coverUrl: String,
        val duration: Int,
        val historyId: String,
        val lastPlayTime: String,
        val section: String,
        val title: String,
        val videoId: String,
        val videoUrl: String,
        val viewCount: Int,
        val lastPlayDate:Long,
        val chapterOrder:Int,
        val sectionOrder:Int,
        val chapterId:String,
        val sectionId:String,
        val inValid:Int,
        val language:String
)
