package com.yy.evnelor.video.chapter.model

import com.solbevio.player.model.VideoItemInfo
import tv.athena.annotation.ProguardKeepClass

/**
 * 搜索视频回包
 * @param page 页码
 * @param hasNext 是否有下一页
 */
@ProguardKeepClass
data class RespSearchVideo(
        val page: Int,
        val hasNext: Int,
        val videoList: List<VideoItemInfo>
)
