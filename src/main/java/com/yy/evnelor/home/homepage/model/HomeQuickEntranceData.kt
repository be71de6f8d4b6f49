/*
 * Holds the quick-entrance items from a response; the list may be null.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HomeQuickEntranceData(val result: List<HomeQuickEntranceItem>?)
