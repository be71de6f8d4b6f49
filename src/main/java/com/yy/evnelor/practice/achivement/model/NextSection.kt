/*
 * Describes the section after the current one and which state it is in.
 */
package com.yy.evnelor.practice.achivement.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class NextSection(
    val chapterId: String,
    val sectionId: String,
    val practiceId: String?,
    val status: Int// 1:已完成
){
    /**
     * An empty chapterId or sectionId means there is no next section.
     */
    fun hasNext(): Boolean {
        return chapterId.isNotEmpty() && sectionId.isNotEmpty()
    }

    /**
     * Status 1 counts as finished only if a practiceId is present.
     */
    fun isNextFinish(): Boolean {
        return status == 1 && practiceId != null
    }

    /**
     * An empty practiceId is treated like null.
     */
    fun isNextInProgress(): Boolean {
        return practiceId != null && practiceId.isNotEmpty()
    }
}
