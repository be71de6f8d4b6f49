/*
 * Declares one method, reportShow, that takes no arguments and returns nothing.
 */
package com.yy.evnelor.home.homepage.ui

interface ReportShowVH {
    fun reportShow()
}
