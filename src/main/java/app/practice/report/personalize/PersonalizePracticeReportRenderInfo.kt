/*
 * Holds a report screen's state: two error flags and the items to render, empty by default.
 */
package app.practice.report.personalize

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class PersonalizePracticeReportRenderInfo(
        var isError : Boolean = false,
        var isServerError : Boolean = false,
        val renderList : MutableList<CommonRenderItem> = ArrayList()
)
{
    fun hasRenderItems() = !renderList.isEmpty()
}
