/*
 * Carries one publish: an error flag and the rows to display.
 */
package f.o.f.l1.chapterdirectory

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class ChapterRenderInfo(val isError: Boolean, val chapterList: MutableList<CommonRenderItem>) {
    fun hasChapters(): Boolean = chapterList.isNotEmpty()
}
