/*
 * Pairs a count with a selected flag, both fixed once constructed.
 */
package com.yy.evnelor.module.youtube.viewmodel

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class YouTubeDetailOperateModel(
    val count: Int,
    val isSelect: Boolean
)
