/*
 * Wraps the list of PrevPaperData items carried under result.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PrevPaperDataList(
    val result:List<PrevPaperData>
)
