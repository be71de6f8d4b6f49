/*
 * Bundles one quiz submission with its answers; when uid is omitted, the default reads the last
 * stored login uid each time an instance is built.
 */
package com.yy.evnelor.practice.quizmode.viewmodel

import app.login.LoginUidStore

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuizModeSubmitData(var logId: Long, var practiceId: String, var useTime: Long
                          , var progress: Int, var isEnd: Boolean, var answers: List<QuizModeQuestData>
                          , var uid: Long = LoginUidStore.getLastUid())
