/*
 * One entry of the question list: the question text, image and its size, subject, grade, status,
 * asker, coin reward, counters, best answer and invitees.
 */
package com.yy.evnelor.community.doubt.list.model

import tv.athena.annotation.ProguardKeepClass

/**
 * quesUser, bestAnswer, adoptRate, answerBrief's holder and inviteList are nullable, so readers
 * must handle entries without an asker, a best answer, an adoption rate or invitees.
 */
@ProguardKeepClass
data class DoubtItemInfo(
        var quesId: Long,
        var quesDesc: String,
        var quesUrl: String,
        var subject: Int,
        var grade: Int,
        var status: Int,
        var quesImgHeight: Int,
        var quesImgWidth: Int,
        var quesUser: QuesUserInfo?,
        var awardCoin: Int,
        var createTime: Long,
        var hasAnswered: Boolean,               // 是否已经回答
        var commentNum: Int,
        var viewCount: Int,
        var answerAndCommentCount: Int,
        var bestAnswer: BestAnswerInfo?,
        var adoptRate: String?,
        var endAcceptTime: Long,
        var backCoin: Int,
        var systemAdopt: Boolean,               // 是否系统采纳
        var askType: Int,                       // 提问类型(0：普通提问，1：语音提问）
        var invite: Boolean,                    // 是否邀请回答
        var inviteList: MutableList<InvitePersonInfo>?, // 被邀请人员列表
        var answerStatus: Boolean
)
