/*
 * Source-only annotation for tagging pass operation type values.
 */
package com.yy.evnelor.practice

@Retention(AnnotationRetention.SOURCE)
annotation class PassOperType
