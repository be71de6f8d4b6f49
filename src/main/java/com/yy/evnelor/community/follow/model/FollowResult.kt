/*
 * One page of FollowBean entries, with a cursor and an integer hasNext flag.
 */
package com.yy.evnelor.community.follow.model

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class FollowResult(var cursor: String,var hasNext:Int,var data:List<FollowBean>)
