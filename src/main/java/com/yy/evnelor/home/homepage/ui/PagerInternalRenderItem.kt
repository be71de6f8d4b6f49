/*
 * Declares a nullable ReportShowVH property that callers can read and replace.
 */
package com.yy.evnelor.home.homepage.ui

interface PagerInternalRenderItem {
    var itemViewHolder: ReportShowVH?
}
