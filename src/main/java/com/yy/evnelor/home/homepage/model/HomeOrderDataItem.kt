/*
 * Immutable home entry record; sort is carried as given and not applied here.
 */
package com.yy.evnelor.home.homepage.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class HomeOrderDataItem(
    val name: String,
    val type: Int,
    val title: String,
    val content: String,
    val action: String,
    val sort: Int
)
