package com.yy.evnelor.practice

/**
 * Function: 答题模式
 */

@Retention(AnnotationRetention.SOURCE)
annotation class PracticeMode
