/*
 * Mutable holder for a QAItem question, an isRight Int defaulting to 0, and userChoice.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.search.result.model.QAItem
import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class RespQuestionInfo(
    var question: QAItem? = null,
    var isRight: Int = 0,
    var userChoice: String? = null
)
