/*
 * Pairs an answer id with an optional CommunityGoldToastBean, which defaults to null when absent.
 */
package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class CommunityAnswerResultBean(
        var answerId: Long = 0,
        var prizeToast: CommunityGoldToastBean? = null
)
