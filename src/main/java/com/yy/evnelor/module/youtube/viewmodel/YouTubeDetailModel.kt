/*
 * Holds one video's detail fields, including counts, duration and play time, as plain strings;
 * every field is fixed after construction except like.
 */
package com.yy.evnelor.module.youtube.viewmodel

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class YouTubeDetailModel(
    val title: String,
    val coverUrl: String,
    val videoUrl: String,
    val viewCount: String,
    val chapter: String,
    val section: String,
    val videoId: String,
    val duration: String,
    val lastPlayTime: String,
    var like: String,
    val disLike: String
)
