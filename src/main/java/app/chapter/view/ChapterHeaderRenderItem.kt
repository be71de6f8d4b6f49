/*
 * Header row of the chapter list; the adapter asks it to build a ChapterHeaderHolder.
 */
package app.chapter.view

import android.view.ViewGroup
import app.toast.footer.FooterHolder
import com.yy.evnelor.ui.adapter.CommonRenderItem

/**
 * 章节标题Item
 *
 */
class ChapterHeaderRenderItem : CommonRenderItem {

    /**
     * Read by the sort button's listener on click; stays 0 unless a caller sets it.
     */
    var gradeSubjectType = 0

    override fun createView(parent: ViewGroup): FooterHolder<*> {
        return ChapterHeaderHolder(parent)
    }
}
