/*
 * Pairs one question id with the content submitted as its answer.
 */
package com.yy.evnelor.practice.quizmode.viewmodel

import com.yy.evnelor.practice.SubmitContentData

import tv.athena.annotation.ProguardKeepClass

@ProguardKeepClass
data class QuizModeQuestData(var questionId: String, var content: SubmitContentData)
