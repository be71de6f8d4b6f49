/*
 * Serializable answer-upload record: linked question, answer and user ids, text, image url and
 * size.
 */
package com.yy.evnelor.model.community

import com.yy.evnelor.utils.DontProguardClass

import java.io.Serializable

/**
 * Every field has a default, so there is a no-argument constructor with zero ids and empty
 * strings.
 */
@DontProguardClass
data class CommunityUploadBean(
    var logId: Long = 0L,
    var type: Int = 0,
    var belongQuesId:Long = 0L,
    var belongAnswerId: Long = 0L,
    var toAnswerId: Long = 0L,
    var toUserId: Long = 0L,
    var answerDesc: String? = "",
    var answerUrl: String? = "",
    var answerImageWidth: Int = 0,
    var answerImageHeight: Int = 0
):Serializable
