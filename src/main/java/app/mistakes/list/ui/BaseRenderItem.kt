/*
 * Base for list render items, carrying a mutable display mode string.
 */
package app.mistakes.list.ui

import com.yy.evnelor.ui.adapter.CommonRenderItem

abstract class BaseRenderItem : CommonRenderItem {
    var showMode: String = ""
}
