/*
 * Summary of one mock question: id, number, subject and the user's choice.
 */
package com.yy.evnelor.practice.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockQuesBriefInfo(
      val quesId: String,
      val quesNo: Int,
      val subject: String,
      val userChoice: String
)
