/*
 * Share payload fetched by AchievementShareViewModel: toast text, streak days and an update time.
 */
package com.yy.evnelor.practice.achivement.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeShareInfo (
    /** 吐司文案 */
    var continueDaysToast:String,
    /** 连续答题天数 */
    var continueDays:Int,
    var updateTime:Long

)
