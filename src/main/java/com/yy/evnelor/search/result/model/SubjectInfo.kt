package com.yy.evnelor.search.result.model

import tv.athena.annotation.ProguardKeepClass

/**
 * @Description 学科数据类
 */

@ProguardKeepClass
data class SubjectInfo(
    val subject: String,
    val quesIds: List<String>
)
