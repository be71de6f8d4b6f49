/*
 * One subsection's identity with its count of correct answers out of the total questions.
 */
package com.yy.evnelor.practice.achivement.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SubSectionAccuracy(val subSectionId: String,
                              val subSectionName: String,
                              val correctNum: Int, val totalNum: Int)
