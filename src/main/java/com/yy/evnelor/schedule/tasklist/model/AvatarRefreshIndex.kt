/*
 * Stored avatar window position for one weekday and task, with its write time.
 */
package com.yy.evnelor.schedule.tasklist.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class AvatarRefreshIndex(val timeMs: Long, val index: Int = 0)
