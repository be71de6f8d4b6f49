/*
 * A data holder carrying a single question id string.
 */
package com.yy.evnelor.practice.personalize

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuesBriefInfo(
    val questionId: String
)
