/*
 * Holds a user's practice totals and recent trend. The no-argument constructor gives zeros and an
 * empty list.
 */
package com.yy.evnelor.my.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeRecordBean(
    // 总正确率
    var accuracyRate: Int = 0,
    // 累计答题时长
    var cumulativeTime: Int = 0,
    // 累计答题数量
    var practiceCount: Int = 0,
    // 最近的趋势
    var progressList: MutableList<Progress> = arrayListOf()
)
