/*
 * Holds an integer code and a list of recommended questions, both mutable.
 */
package com.yy.evnelor.community.doubt

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RecommendList(var code: Int, var result: ArrayList<RecommendQuestion>)
