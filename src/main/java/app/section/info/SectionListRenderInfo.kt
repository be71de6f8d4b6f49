/*
 * Pairs an error flag with a mutable list of render items for a section list.
 */
package app.section.info

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class SectionListRenderInfo(val isError: Boolean, val renderList: MutableList<CommonRenderItem>)
