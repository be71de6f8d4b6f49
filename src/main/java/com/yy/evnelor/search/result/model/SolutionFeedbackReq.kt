package com.yy.evnelor.search.result.model

import tv.athena.annotation.ProguardKeepClass

/**
 * @Description: 用于解析是否有用接口协议
 */
@ProguardKeepClass
data class SolutionFeedbackReq(
  var logId: Long,
  var uid: Long,
  var questionId: String?,   //问题唯一ID
  var historyId: String?,
  var useful: Int,       //解析是否有用
)
