/*
 * Carries an image's path plus its mutable width and height as a SlyMessage.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class SubmitImageInfo(val path: String,
                           var width: Int,
                           var height: Int) : SlyMessage
