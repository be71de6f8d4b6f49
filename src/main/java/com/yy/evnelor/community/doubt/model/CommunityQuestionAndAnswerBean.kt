package com.yy.evnelor.community.doubt.model

import com.yy.evnelor.community.doubt.list.model.DoubtItemInfo

import tv.athena.annotation.ProguardKeepClass

/**
 * 功能描述: 问题和回答内容实体类
 *
 */
@ProguardKeepClass
data class CommunityQuestionAndAnswerBean(
    var code: Int,
    var banReason: String?,
    var questionBean: DoubtItemInfo?,
    var answerResultBean: AnswerResult?
)
