/*
 * Immutable holder of four id and name string pairs (chapter, section, subsection and knowledge
 * point), all non-null.
 */
package com.yy.evnelor.search.result.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QaitemChapterInfo(
    val chapterId: String,
    val chapterName: String,
    val sectionId: String,
    val sectionName: String,
    val subsectionId: String,
    val subsectionName: String,
    val knowPointId: String,
    val knowPointName: String
)
