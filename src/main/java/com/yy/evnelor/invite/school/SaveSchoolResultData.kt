/*
 * Wraps a school save response in a code, a message and a nullable payload.
 */
package com.yy.evnelor.invite.school

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class SaveSchoolResultData(val code:Int,val msg:String,val saveSchoolData:SaveSchoolData?)
