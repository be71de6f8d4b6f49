package com.yy.evnelor.message.report

/**
 * 消息上报来源
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessageReportFrom
