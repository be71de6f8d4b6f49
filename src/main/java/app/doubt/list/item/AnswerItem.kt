/*
 * Base for list entries that carry an AnswerBean for rendering.
 */
package app.doubt.list.item

import com.yy.evnelor.community.doubt.model.AnswerBean
import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class AnswerItem(val answer: AnswerBean) : CommonRenderItem
