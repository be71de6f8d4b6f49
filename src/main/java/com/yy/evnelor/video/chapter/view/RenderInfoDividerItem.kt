package com.yy.evnelor.video.chapter.view

/**
 * Lets a render item carry a mutable flag that says whether it shows a divider.
 */
interface RenderInfoDividerItem {
    var showDivider: Boolean
}
