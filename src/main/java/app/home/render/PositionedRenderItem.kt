/*
 * Base render item carrying a mutable position, zero until set.
 */
package app.home.render

import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class PositionedRenderItem : CommonRenderItem {
    open var position: Int = 0
}
