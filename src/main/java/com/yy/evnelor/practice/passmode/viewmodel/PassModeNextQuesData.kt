/*
 * Carries the next question with its level, question count and in-level position; only question is
 * marked @Expose.
 */
package com.yy.evnelor.practice.passmode.viewmodel

import com.google.gson.annotations.Expose
import com.yy.evnelor.search.result.model.QAItem

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeNextQuesData(

        @Expose
        var question: QAItem?,

        val curLevel: Int,

        val quesNum: Int,

        val positionInLevel: Int

)
