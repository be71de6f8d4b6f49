/*
 * Immutable record of an avatar: its id, image URL, nickname and an integer type.
 */
package com.yy.evnelor.community.answer.answerdetail.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AvatarData(
    val id: Long,
    val avatarUrl: String,
    val nickName: String,
    val type: Int
)
