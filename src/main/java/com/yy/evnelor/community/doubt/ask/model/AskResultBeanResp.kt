/*
 * Carries the question id, as a string, from a response.
 */
package com.yy.evnelor.community.doubt.ask.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AskResultBeanResp(var quesId: String)
