/*
 * Banner record with two mutable fields set after construction; BannerType maps the two known type
 * codes, 1 and 2.
 */
package com.yy.evnelor.home.homepage.model

import com.yy.evnelor.utils.DontProguardClass

@DontProguardClass
data class BannerItemData(
    val title: String,
    val content: String,
    val remark: String,
    val action: String,
    val type: Int,
    val sort: Int,
    val actionTxt: String
) {
    var requestGrade: Int? = null
    var parentSort: Int? = null
    sealed class BannerType(val code: Int) {
        class DailyQuizType : BannerType(1)
        class MockExamType : BannerType(2)
    }
}
