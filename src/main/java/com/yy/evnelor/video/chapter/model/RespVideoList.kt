/*
 * Pairs a list of videos with an integer hasNext value for a section.
 */
package com.yy.evnelor.video.chapter.model

import com.solbevio.player.model.VideoItemInfo
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespVideoList(
        val hasNext: Int,
        val videoList: List<VideoItemInfo>
)
