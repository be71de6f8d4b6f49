/*
 * Immutable value pairing an image path with its timestamp, both plain strings.
 */
package com.yy.evnelor.noteedit.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class ImageUrlInfo(
        val path: String,
        val timestamp: String
)
