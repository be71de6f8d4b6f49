/*
 * Wraps a status code, message and optional mock exam result.
 */
package com.yy.evnelor.practice.mock.vm

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class MockQuesData(
    val code: Int,
    val msg: String,
    val result: MockQuestResultData?
)
