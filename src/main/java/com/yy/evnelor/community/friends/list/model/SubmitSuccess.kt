/*
 * Wraps one mutable Boolean result flag in a SlyMessage data class.
 */
package com.yy.evnelor.community.friends.list.model

import tv.athena.annotation.ProguardKeepClass
import tv.athena.core.sly.SlyMessage

@ProguardKeepClass
data class SubmitSuccess(var result: Boolean) : SlyMessage
