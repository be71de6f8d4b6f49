/*
 * Immutable chapter record; its chapterOrder is joined with a sectionOrder to number sections.
 */
package app.chapter.model

data class ChapterItem(val id: String,
                       val name: String,
                       val subChapterList: List<SubChapterItem>,
                       val grade: Int,
                       val chapterOrder: String)
