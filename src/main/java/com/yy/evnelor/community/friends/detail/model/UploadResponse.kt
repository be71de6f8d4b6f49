/*
 * Immutable data holder pairing a success flag with a message string.
 */
package com.yy.evnelor.community.friends.detail.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class UploadResponse(val success: Boolean, val msg: String)
