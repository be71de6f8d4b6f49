/*
 * Holds an account's answering status: a warning flag and a ban end time, where 0 means no ban.
 */
package com.yy.evnelor.community.answer.beforeanswer

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class AccountAnswerStatus(val warning: Boolean = false, val banOverTime: Long = 0) {

    /**
     * Only a positive value counts as a ban, so both 0 and negative values return false.
     */
    fun needBan(): Boolean {
        return banOverTime > 0
    }
}
