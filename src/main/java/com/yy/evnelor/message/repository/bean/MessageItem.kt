package com.yy.evnelor.message.repository.bean

import tv.athena.annotation.ProguardKeepClass

/**
 * @description 消息列表子项Item的父类
 */
@ProguardKeepClass
open class MessageItem(
    val id: String
)
