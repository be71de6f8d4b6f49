/*
 * Wraps a list of AnswerBean entries with an answer count and a hasNext flag.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AnswerResult(
    var answerNum: Int = 0,
    var hasNext: Boolean = false,
    var answerInfos: List<AnswerBean>
)
