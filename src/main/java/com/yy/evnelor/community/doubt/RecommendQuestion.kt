/*
 * One recommendation: a question id and a URL that may be null.
 */
package com.yy.evnelor.community.doubt

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RecommendQuestion(var quesId: Long, var quesUrl: String?)
