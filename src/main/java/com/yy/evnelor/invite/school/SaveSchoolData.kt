/*
 * Response payload for a school save: two status flags and a message.
 */
package com.yy.evnelor.invite.school

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SaveSchoolData(
        val isUpdated:Boolean,
        val isFirstInput: Boolean,
        val massage: String
)
