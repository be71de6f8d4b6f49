/*
 * Holder for one mutable string; data-class equality, hashing and copies depend only on it.
 */
package com.yy.evnelor.noteedit.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class FriendsRenderInfo(
        var test: String
)
