/*
 * Holds a subject's render list together with a chapter count and an error flag.
 */
package practice.render

import com.yy.evnelor.ui.adapter.CommonRenderItem

data class SubjectPracticeRenderInfo(val isError:Boolean,val chapterNum: Int, val renderList : MutableList<CommonRenderItem>)
