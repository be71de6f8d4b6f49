package com.yy.evnelor.practice

/**
 * Function: 浏览类型
 */

@Retention(AnnotationRetention.SOURCE)
annotation class BrowseType
