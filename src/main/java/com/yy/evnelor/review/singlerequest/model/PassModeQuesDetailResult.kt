/*
 * Wraps the list of practice question items carried in the detail response's result field.
 */
package com.yy.evnelor.review.singlerequest.model

import mockreport.model.QuestionItem2
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PassModeQuesDetailResult(
    var practiceDetails: List<QuestionItem2>
)
