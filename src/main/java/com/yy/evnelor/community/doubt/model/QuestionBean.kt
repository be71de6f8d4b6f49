package com.yy.evnelor.community.doubt.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 功能描述: 社区问题
 *
 */
@ProguardKeepClass
data class QuestionBean(
    /**
     * 问题年级ID
     */
    var grade: Int = 0,
    var name: String = "",
    /**
     * 提问时间 时间戳
     */
    var date: Long = 0,
    var quesDesc: String = "",
    /**
     *问题ID
     */
    var quesId: Long = 0,
    /**
     *用户ID
     */
    var quesUId: Long = 0,
    /**
     * 图片问题
     */
    var quesUrl: String = "",
    /**
     * 问题状态
     */
    var status: Int = 0,
    /**
     * 问题学科
     */
    var subject: String = "",
    /**
     * 问题对应的头像
     */
    var avatarUrl: String = "",

    /**
     * 图片问题宽度
     */
    var quesImageWidth: Int = 0,
    /**
     * 图片问题高度
     */
    var quesImageHeight: Int = 0
)
