/*
 * Empty view contract for the achievement screen, adding nothing to IMvpView.
 */
package com.yy.evnelor.practice.achivement

import com.yy.evnelor.infrastructure.mvp.IMvpView

interface AchievementView : IMvpView {

}
