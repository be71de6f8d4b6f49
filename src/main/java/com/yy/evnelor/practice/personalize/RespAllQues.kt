/*
 * Response holding a practice id and an optional list of questions, which defaults to null.
 */
package com.yy.evnelor.practice.personalize

import com.yy.evnelor.search.result.model.QAItem

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RespAllQues(
        val practiceId : String,
        val questions : List<QAItem>? = null
)
