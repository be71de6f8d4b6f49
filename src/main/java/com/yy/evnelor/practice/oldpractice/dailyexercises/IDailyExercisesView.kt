/*
 * Declares the view contract for the daily exercises screen, with no members.
 */
package com.yy.evnelor.practice.oldpractice.dailyexercises

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface IDailyExercisesView:IMvpView {
}
