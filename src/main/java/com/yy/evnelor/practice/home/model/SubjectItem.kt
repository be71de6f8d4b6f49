/*
 * Subject progress entry whose grade, isFirst and isEnd the repository sets before choosing its
 * render item by disable.
 */
package com.yy.evnelor.practice.home.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubjectItem(
    val subjectId: Int,
    val progress: Int,
    val chaptersNum: Int,
    val lastPracticeId: String = "",
    val disable:Boolean,
    var grade: Int = 10,
    var isFirst: Boolean = false,
    var isEnd: Boolean = false
)
