/*
 * Holds one reviewed question's result: its id, the user's answer and choice, and an integer
 * isRight flag.
 */
package com.yy.evnelor.practice.personalize.report

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass data class RespReviewDataItem(
    var isRight: Int,
    var userAnswer: String,
    var userChoice: String,
    var questionId: String
)
