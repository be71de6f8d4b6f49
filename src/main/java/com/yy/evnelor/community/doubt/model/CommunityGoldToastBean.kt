/*
 * Holds a gold toast message and its explanation text, both defaulting to empty strings.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class CommunityGoldToastBean(
    var toast: String? = "",
    var explain: String? = "",
)
