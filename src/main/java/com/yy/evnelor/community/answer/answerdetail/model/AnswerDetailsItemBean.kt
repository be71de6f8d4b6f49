/*
 * One answer entry, with author and target avatars, owning question and answer ids, text, an image
 * URL with its size, and creation time. answerToRequestor is the only mutable field.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AnswerDetailsItemBean(
    val answerId: Long,
    val answerUser: AvatarData,
    val type: Int,
    val belongQuesId: Long,
    val belongAnswerId: Long,
    val answerToUser: AvatarData,
    var answerToRequestor: Boolean,
    val answerDesc: String,
    val answerUrl: String,
    val answerImgWidth: Int,
    val answerImgHeight: Int,
    val createTime: Long
)
