/*
 * One school search entry: an id, a name, and the state, district, block and cluster.
 */
package com.yy.evnelor.invite.school

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SearchSchoolData(
        val id: String,
        val name: String,
        val state: String,
        val district: String,
        val block: String,
        val cluster: String
)
