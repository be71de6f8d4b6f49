package com.yy.yylite.annotation

/**
 * 标记需要处理消息的函数
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class IMessageHandler
