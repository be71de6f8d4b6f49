/*
 * Adds paging fields to the base request; both start at zero.
 */
package com.yy.evnelor.practice.oldpractice.record.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
class PracticeBaseReq : BaseReq() {
    var pageSize = 0
    var pageIndex = 0
}
