/*
 * Carries one trending entry's text fields plus a reassignable, mutable list of VideoItemInfo,
 * with data-class equality and copy.
 */
package com.yy.evnelor.module.youtube.viewmodel

import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class YouTubeTrendingModel (
        val title: String,
        val coverUrl: String,
        val videoUrl: String,
        val viewCount: String,
        val chapter: String,
        val section: String,
        val videoId: String,
        val duration: String,
        var videoList: MutableList<VideoItemInfo>
)
