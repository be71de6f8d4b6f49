/*
 * One question's answer in a mock submission, pairing its id with content.
 */
package com.yy.evnelor.practice.mock.vm

import com.yy.evnelor.practice.SubmitContentData
import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockQuesAnswerData(val questionId: String, val content: SubmitContentData)
