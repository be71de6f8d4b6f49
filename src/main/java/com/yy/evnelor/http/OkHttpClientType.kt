/*
 * Marker annotation with no members, kept only in source code.
 */
package com.yy.evnelor.http

@Retention(AnnotationRetention.SOURCE)
annotation class OkHttpClientType
