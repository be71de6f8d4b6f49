/*
 * Source-retained marker placed on report-source strings; it is dropped at compile time and
 * enforces nothing.
 */
package com.yy.evnelor.community.doubt.my

@Retention(AnnotationRetention.SOURCE)
annotation class MyDoubtsReportFrom {
}
