/*
 * Wraps the single toast string returned as a share result.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class PostShareResultBean(
	var toast: String
)
