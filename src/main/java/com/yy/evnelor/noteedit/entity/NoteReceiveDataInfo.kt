/*
 * Pairs a required question id with a string list that is null when omitted.
 */
package com.yy.evnelor.noteedit.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class NoteReceiveDataInfo(
        val urlList:List<String>?=null,
        val questionId: String
)
