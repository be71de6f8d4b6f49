package com.yy.yylite.annotation

/**
 * 界面的启动模式
 */

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LaunchMode
