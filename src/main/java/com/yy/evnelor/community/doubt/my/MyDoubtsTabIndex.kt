package com.yy.evnelor.community.doubt.my

/**
 * 我的提问页的 Tab 索引。
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MyDoubtsTabIndex {

}
