package com.yy.evnelor.practice.oldpractice.dailyexercises

import com.yy.evnelor.infrastructure.mvp.IMvpWindowPresenter

/**
 * Two reporting hooks, each taking a status string.
 */
interface IDailyExercisesPresenter:IMvpWindowPresenter<IDailyExercisesView> {
    fun wellatoUpload_0001(status: String)
    fun wellatoUpload_0002(status: String)
}
