/*
 * Search response holding a code, a message and a nullable result page.
 */
package com.yy.evnelor.invite.school

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SearchSchoolResultList(val code:Int,val msg:String,val searchData: SearchSchoolList?)
