/*
 * Response body for one page of study videos: the entries, whether more pages exist, and the next
 * cursor.
 */
package com.yy.evnelor.home.study.vm

import com.solbevio.player.model.VideoItemInfo
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class StudyVideoRequestInfo(
        val hasNext: Boolean,
        val cursor: String,
        val id: String,
        val list: List<VideoItemInfo>
)
