/*
 * Holds one homework section's achievement summary: current and total level, progress and amount
 * left to level up, completion status, time taken, total and correct question counts,
 * per-subsection accuracy, per-question details and comment videos.
 */
package com.yy.evnelor.practice.achivement.model

import com.solbevio.player.model.VideoItemInfo
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AchievementData(
    val sectionId: String,// 作业sectionId
    val sectionName: String,
    val chapterId: String,
    val subjectId: Int,
    val curLevel: Int,// 当前等级
    val totalLevel: Int,// 总等级
    val curLevelProgress: Int,// 当前等级进度
    val levelUpNum: Int,// 升级还差
    val status: Int,// 作业完成状态
    val totalTime: Int,// 耗时
    val totalQuesNum: Int,
    val correctQuesNum: Int,
    val subSectionAccuracyList: List<SubSectionAccuracy>,
    val practiceDetails: List<PracticeDetails>,
    val commentVideos: List<VideoItemInfo>
)
