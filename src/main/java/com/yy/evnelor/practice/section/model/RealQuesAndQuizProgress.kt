package com.yy.evnelor.practice.section.model

import tv.athena.annotation.ProguardKeepClass

/**
 * 实时模拟题模式和答题模式的的答题进度
 * @param realQuesProgress 实时模拟题模式的的答题进度
 * @param quizProgress 答题模式的的答题进度
 *
 */
@ProguardKeepClass
data class RealQuesAndQuizProgress(
    val realQuesProgress: RealQuesProgress,
    val quizProgress: QuizProgress
)
