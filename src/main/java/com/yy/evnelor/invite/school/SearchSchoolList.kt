/*
 * One page of school results, with its hasNext and cursor values.
 */
package com.yy.evnelor.invite.school

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SearchSchoolList(val hasNext:Int,val cursor:String,val schoolInfos: List<SearchSchoolData>)
