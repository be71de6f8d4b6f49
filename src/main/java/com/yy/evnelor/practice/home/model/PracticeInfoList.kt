/*
 * Response payload: subject progress entries, rendered first, then history chapters rendered after
 * them.
 */
package com.yy.evnelor.practice.home.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeInfoList(
    val subjectProgressList: List<SubjectItem>,
    val historyPracticeList: List<HistoryChapterItem>
)
