/*
 * Holds a paper total for one exam type, defaulting to type 1 with zero count.
 */
package com.yy.evnelor.previouspaper.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
class RealExamCountInfo {
    var examType: Int = 1
    var total: Int = 0

    override fun toString(): String {
        return "RealExamCountInfo(examType=$examType, total=$total)"
    }


}
