/*
 * Declares a marker annotation that stays readable through reflection at runtime.
 */
package com.yy.evnelor.quesinfo.model

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PracticeSingleQuesVideoType
