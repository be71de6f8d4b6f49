/*
 * Summary of a question's best answer: its author, whether it has a picture, and a brief text that
 * may be null.
 */
package com.yy.evnelor.community.doubt.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class BestAnswerInfo(
        var user: QuesUserInfo,
        var hasPic: Boolean,
        var answerBrief: String?
)
