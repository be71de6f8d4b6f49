/*
 * Holds a chapter render list and an error flag, and decides whether the list contains real
 * chapters.
 */
package app.chapter.view

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class VideoChapterRenderInfo(
    val isError: Boolean,
    val chapterList: MutableList<CommonRenderItem>
) {

    fun hasChapters() : Boolean {
        // A list holding only a header, such as [header], counts as having no chapters.
        if (chapterList.size == 1 && chapterList[0] is ChapterHeaderRenderItem) {
            return false;
        }
        return chapterList.isNotEmpty()
    }
}
