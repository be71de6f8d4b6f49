/*
 * Callback contract through which the tab layout reports its selected position.
 */
package com.yy.evnelor.practice.view.tabview

interface ViewPagerDelegate {

    fun onSetCurrentItem(position: Int)

    fun onGetCurrentItem(): Int

    companion object
}
