/*
 * Pairs one question id with its submitted content, as one element of the answer list.
 */
package com.yy.evnelor.practice.personalize

import com.yy.evnelor.practice.SubmitContentData

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubmitOneAnswerData(
        val questionId : String,
        val content : SubmitContentData
)
