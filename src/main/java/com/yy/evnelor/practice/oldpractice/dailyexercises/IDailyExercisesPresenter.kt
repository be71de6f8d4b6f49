package com.yy.evnelor.practice.oldpractice.dailyexercises

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * Two reporting hooks, each taking the source string (the status when nonzero, otherwise the from argument).
 */
interface IDailyExercisesPresenter:IMvpWindowPresenter<IDailyExercisesView> {
    fun wellatoUpload_0001(source: String)
    fun wellatoUpload_0002(source: String)
}
