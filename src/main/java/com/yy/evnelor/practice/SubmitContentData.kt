/*
 * Holds one question's picked option or options, a correctness flag, an answer marker and extra
 * text.
 */
package com.yy.evnelor.practice

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubmitContentData(
        var choice: String,
        var isRight: Int,
        val answer: String,
        val ext: String
)
