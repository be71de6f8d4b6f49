/*
 * Upload outcome whose defaults are no tip text and a failed result.
 */
package com.yy.evnelor.noteedit.entity

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class NoteUploadResultInfo(
        val tip:String?=null,//成功/失败文案
        val isSuccess:Boolean=false//是否成功
)
