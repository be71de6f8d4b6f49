/*
 * Mutable data class holding one answer to a question: its text, image URL and size, scores, state
 * flags, and its author as an AnswerUser.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

/**
 * answerType has no default but comes after the defaulted fields, so a positional call must pass
 * every argument; named arguments let the defaults apply.
 */
@ProguardKeepClass
data class AnswerBean(
        var answerDesc: String,
        var answerId: Long,
        var answerUrl: String,
        var answerbelongWhich: Long,
        var belongQuesId: Long,        //对应的问题的id
        var avgScore: Float,
        var bestAnswer: Boolean,        //是否是最佳答案
        var coinHasShow: Boolean,      //金币是否已显示
        var commentsNum: Int,
        var createTime: Long,
        var type: Int,
        var answerUser: AnswerUser,
        var answerImgWidth: Int = 0,
        var answerImgHeight: Int = 0,
        var thisUserScore: Int = 0,
        var answerToWho: Long = 0,
        var tipoffAnswer: Boolean = false,    //答案是否已经被举报
        var satisfyAnswer: Boolean = false,   //答案是否已被采纳
        var thanksCount: Int = 0,
        var answerType: Int
)
