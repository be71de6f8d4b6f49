package com.yy.yylite.annotation

import kotlin.reflect.KClass

/**
 *标注要绑定的presenter
 *使用方法@PresenterAttach(presenter::class)
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterAttach(val pClass:KClass<*>)
