/*
 * Pairs a question with its isRight flag (default 0) and nullable user answer and choice.
 */
package com.yy.evnelor.practice.achivement.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PracticeDetails(
  val question: Question,
  var isRight: Int = 0,// 单题是否回答正确
  var userAnswer: String? = null,// 用户选择或输入答案
  var userChoice: String? = null// 选择题中，用户选中的选项
  )
