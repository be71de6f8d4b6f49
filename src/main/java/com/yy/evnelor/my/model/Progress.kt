/*
 * Holds a progress value for one subjectId, both defaulting to 0.
 */
package com.yy.evnelor.my.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class Progress(
    var progress: Int = 0,
    var subjectId: Int = 0)
