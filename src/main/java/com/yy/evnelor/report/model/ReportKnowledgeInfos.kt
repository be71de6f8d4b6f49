/*
 * Describes one knowledge point with its accuracy rate and optional related videos, defaulting to
 * empty values.
 */
package com.yy.evnelor.report.model

import com.solbevio.player.model.VideoItemInfo
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ReportKnowledgeInfos(
    var id: String = "",
    var name: String = "",
    var accuracyRate: Int = 0,
    var videoInfos: MutableList<VideoItemInfo>? = null
)
