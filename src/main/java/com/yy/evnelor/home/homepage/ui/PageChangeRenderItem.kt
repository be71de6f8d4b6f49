/*
 * Declares a callback told of a page change and the swipe direction.
 */
package com.yy.evnelor.home.homepage.ui

interface PageChangeRenderItem {
    fun reportPageChange(isSwipeBack: Boolean)
}
