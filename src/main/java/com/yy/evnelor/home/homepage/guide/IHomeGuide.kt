/*
 * Contract that lets the shared director register each popup guide and query it.
 */
package com.yy.evnelor.home.homepage.guide

interface IHomeGuide {
    fun canShow(): Boolean
    fun initDirector(director: HomePopupDirectorViewModel?)
}
