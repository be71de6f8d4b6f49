/*
 * Gson fills these fields by name from each realQuesBriefInfoList entry.
 */
package com.yy.evnelor.practice.browsemode.viewmodel

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class RealQuesBriefInfoList(
    val quesId: String,
    val quesNo: String,
    val quesDesc: String,
    val paperinfo: String
)
